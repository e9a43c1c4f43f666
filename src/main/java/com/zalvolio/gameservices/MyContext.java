package com.zalvolio.gameservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The AIR side calls every command through the one function "command".
 */
public class MyContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        // There is a new AirCommand per getFunctions call, so the _client that init sets lives
        // only in that instance.
        functions.put("command", new AirCommand());
        return functions;
    }

    @Override
    public void dispose() {

    }
}
