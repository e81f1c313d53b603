package com.lanvonia.school.soft.Api_Data;

/**
 * Gson model of the suggestion reply; Suggestion only checks that a reply came, so no field is read.
 */
public class SuggestionData {
}
