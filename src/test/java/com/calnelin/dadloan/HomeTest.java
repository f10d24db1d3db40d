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
        // The first page of sort 0 from stubs/data/products.json, after the banner header.
        assertTrue(screen, screen.contains("list recyclerview (12 rows)"));
        assertTrue(screen, screen.contains("row 1: 闪电贷"));
        assertTrue(screen, screen.contains("row 2: 速借宝"));
    }
}
