package com.lanvonia.school.soft.RetroService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the school's server.
 */
public class ApiClient {

    /**
     * The school's server: this machine, where stubs/SchoolServer.java listens. A test points it at
     * its own server.
     */
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * Retrofit's builder throws unless baseUrl ends in "/". BASE_URL is not read here, so each
     * caller passes the URL it wants.
     */
    public Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
