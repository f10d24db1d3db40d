// The start: runs the app's launcher activity in Robolectric against the stand-in server on
// 127.0.0.1, prints the screen, then acts out the steps given in -Dsteps and prints the screen after
// each. Run it with (a login): mvn -q test -Dtest=AppDriver
// -Dsteps="tap:dialog_cancel;tap:right_title;type:phone_et=13800138000;tap:get_code;sms:code_et;tap:login_tv"
package com.calnelin.dadloan.stub;

import com.calnelin.dadloan.MainActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDriver {

    @Test
    public void run() throws Exception {
        Device device = new Device();
        String steps = System.getProperty("steps", "").trim();
        String[] list = steps.isEmpty() ? new String[0] : steps.split(";");
        // Stored settings come before the start, as on a phone that used the app before.
        for (String step : list) {
            if (step.trim().startsWith("set:")) {
                String[] kv = step.trim().substring(4).split("=", 2);
                if (kv[1].equals("true") || kv[1].equals("false")) {
                    SharedPrefsUtil.putValue(kv[0], Boolean.parseBoolean(kv[1]));
                } else {
                    SharedPrefsUtil.putValue(kv[0], kv[1]);
                }
            }
        }
        device.start(MainActivity.class);
        System.out.println(device.screen());
        for (String raw : list) {
            String step = raw.trim();
            if (step.isEmpty() || step.startsWith("set:")) {
                continue;
            }
            System.out.println(">> " + step);
            try {
                act(device, step);
            } catch (IllegalArgumentException e) {
                System.out.println("!! " + e.getMessage());
            }
            System.out.println(device.screen());
        }
    }

    private static void act(Device device, String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                device.tap(arg);
                break;
            case "text":
                device.tap(device.findText(arg));
                break;
            case "tab":
                device.tap(device.findTab(arg));
                break;
            case "type":
                device.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "sms":
                List<String> sms = StubServer.sentMessages();
                if (sms.isEmpty()) {
                    throw new IllegalArgumentException("no SMS received");
                }
                device.type(arg, sms.get(sms.size() - 1).replaceAll(".*?([0-9]+)$", "$1"));
                break;
            case "offline":
                device.offline();
                break;
            case "start":
                device.start(MainActivity.class);
                break;
            case "search":
                device.searchKey(arg);
                break;
            case "row":
                device.row(arg.substring(0, arg.lastIndexOf(':')), Integer.parseInt(arg.substring(arg.lastIndexOf(':') + 1)));
                break;
            case "refresh":
                device.refresh(arg);
                break;
            case "more":
                device.more(arg);
                break;
            case "back":
                device.back();
                break;
            case "wait":
                device.waitSeconds(Integer.parseInt(arg));
                break;
            case "pick":
                device.pick();
                break;
            case "grant":
                device.grant();
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }
}
