/*
 * Pairs a url string with an int longTime, both public mutable fields.
 */
package com.sylevo.cp365.caibodata;

public class VoiceUrlAndLong {
    public String url;
    public int longTime;
}
