package com.zalvolio;

import com.adobe.fre.FREObject;

/**
 * Reads the Java value out of an FREObject that the AIR side passed in.
 */
public class Conversions {

    /**
     * Returns the value as a String.
     */
    public static String AirToJava_String(FREObject $obj) {
        return $obj.getAsString();
    }

    public static boolean AirToJava_Boolean(FREObject $obj) {
        return $obj.getAsBool();
    }

    /**
     * AIR numbers always arrive as doubles; AirCommand casts them to long or int where the Games
     * API needs that.
     */
    public static double AirToJava_Double(FREObject $obj) {
        return $obj.getAsDouble();
    }
}
