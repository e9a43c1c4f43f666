// Stand-in for the AIR runtime's FREObject: holds the one value (String, Double or Boolean) that the
// host gives it.
package com.adobe.fre;

public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    /**
     * Takes any object, unlike the runtime's typed newObject overloads; a getter of the wrong type
     * then throws ClassCastException.
     */
    public static FREObject newObject(Object value) {
        return new FREObject(value);
    }

    public String getAsString() {
        return (String) value;
    }

    public boolean getAsBool() {
        return (Boolean) value;
    }

    public double getAsDouble() {
        return ((Number) value).doubleValue();
    }
}
