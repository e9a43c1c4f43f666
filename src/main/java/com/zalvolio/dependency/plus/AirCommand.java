/*
 * AIR native function that ignores its context and arguments and always returns null to
 * ActionScript.
 */
package com.zalvolio.dependency.plus;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AirCommand implements FREFunction {
    @Override
    public FREObject call(FREContext $context, FREObject[] $params) {

        return null;
    }
}
