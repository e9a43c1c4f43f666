/*
 * For each of the three dependency extensions, checks that createContext puts the new context into
 * that extension's static AS3_CONTEXT, that its command function returns null for an arbitrary
 * name, and that dispose sets the field back to null.
 */
package com.zalvolio.dependency;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.util.function.Supplier;

import org.junit.Test;

public class DependencyExtensionsTest {

    @Test
    public void eachContextAnswersNullAndDisposeClearsIt() {
        // The Supplier reads the static field each time it is asked, so the check after dispose
        // sees the new value rather than a copy taken earlier.
        check(new com.zalvolio.dependency.appinvite.MyExtension(), () -> com.zalvolio.dependency.appinvite.MyExtension.AS3_CONTEXT);
        check(new com.zalvolio.dependency.auth.base.MyExtension(), () -> com.zalvolio.dependency.auth.base.MyExtension.AS3_CONTEXT);
        check(new com.zalvolio.dependency.plus.MyExtension(), () -> com.zalvolio.dependency.plus.MyExtension.AS3_CONTEXT);
    }

    private void check(FREExtension extension, Supplier<FREContext> as3Context) {
        extension.initialize();
        FREContext context = extension.createContext("");
        assertSame(context, as3Context.get());
        assertNull(context.getFunctions().get("command").call(context, new FREObject[]{FREObject.newObject("anything")}));
        extension.dispose();
        assertNull(as3Context.get());
    }
}
