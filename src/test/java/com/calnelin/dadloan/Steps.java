package com.calnelin.dadloan;

import static org.junit.Assert.assertTrue;

import com.calnelin.dadloan.stub.Device;
import com.calnelin.dadloan.stub.StubServer;

/** The steps the tests share: what the screen shows, and a login. */
final class Steps {

    private Steps() {
    }

    /** Asserts that the screen, as Device prints it, holds each part; returns the screen. */
    static String shows(Device device, String... parts) {
        String screen = device.screen();
        for (String part : parts) {
            assertTrue(part + " not in\n" + screen, screen.contains(part));
        }
        return screen;
    }

    /** Logs in on the open login screen with the code the server sent to mobile. */
    static void logIn(Device device, String mobile) {
        device.type("phone_et", mobile);
        device.tap("get_code");
        device.type("code_et", StubServer.lastCode(mobile));
        device.tap("login_tv");
    }
}
