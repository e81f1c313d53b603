package com.lanvonia.school.soft.Api_Data;

/**
 * Gson model of the suggestion reply; Suggestion ignores the reply, so no field is read.
 */
public class SuggestionData {
}
