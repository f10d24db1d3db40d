package com.calnelin.dadloan;

import static org.junit.Assert.assertTrue;

import com.calnelin.dadloan.stub.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startShowsHomeWithTheServersProducts() {
        Device.startServer();
        Device device = new Device();
        device.start(MainActivity.class);
        String screen = device.screen();
        assertTrue(screen, screen.contains("== MainActivity =="));
        assertTrue(screen, screen.contains("list recyclerview"));
    }
}
