// Stand-in for the phone: drives the app's activities in Robolectric as a user would (taps, typing,
// lists, back), answers what the system would (image picker, permission grant) and prints each
// screen as text. Used by AppDriver (the start command) and by the tests.
package com.calnelin.dadloan.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnelin.dadloan.custom.tabview.TabView;
import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private int toastsSeen;
    private int smsSeen;

    /** Starts the stand-in server first, as the phone's network comes before any screen. */
    public Device() {
        startServer();
        smsSeen = StubServer.sentMessages().size();
        StubServer.down(false);
    }
    private Intent pickerRequest;
    private Activity pickerActivity;

    /** Starts the stand-in server; its address becomes the app's Api.BASE_URL. */
    private static String startServer() {
        String url = System.getProperty("dadloan.baseUrl");
        if (url == null) {
            url = StubServer.start();
            System.setProperty("dadloan.baseUrl", url);
        }
        return url;
    }

    public <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The screen below is paused and stopped before the new one is created, whereas a
            // phone stops it only after the new screen shows.
            if (!stack.isEmpty()) {
                top().pause().stop();
            }
            ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            // The first frames are drawn before any answer from the server, as on a phone where the
            // first layout comes long before the network does.
            StubServer.hold(true);
            try {
                controller.setup();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } finally {
                StubServer.hold(false);
            }
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity activity() {
        return top().get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper until the app's requests have answered and nothing more is due. */
    public void settle() {
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        // Time here is Robolectric's clock, moved on 20 ms per round, while the thread sleeps 20
        // ms of real time so OkHttp's threads can answer; five rounds in a row with no running
        // call end the wait.
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean busy = OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Lets short animations (a pager's page change) end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        follow();
    }

    /** Opens what the app started: its own screens in the stack, other intents as events. */
    private void follow() {
        while (true) {
            ActivityController<? extends Activity> current = top();
            if (current.get().isFinishing() && stack.size() > 1) {
                // A finished screen is destroyed before the one below restarts, the reverse of a
                // phone's order, and no result it set reaches the onActivityResult of the screen
                // below.
                stack.remove(stack.size() - 1);
                current.pause().stop().destroy();
                top().restart().resume();
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            ShadowActivity shadow = shadowOf(current.get());
            // Both lists record every start: take one from each.
            shadow.getNextStartedActivityForResult();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                return;
            }
            ComponentName component = next.getComponent();
            if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                events.add("opened " + component.getShortClassName() + extras(next));
                start(next);
                return;
            }
            if (Intent.ACTION_GET_CONTENT.equals(next.getAction()) || Intent.ACTION_PICK.equals(next.getAction())) {
                pickerRequest = next;
                pickerActivity = current.get();
                events.add("outside the app: image picker (" + next.getType() + ")");
            } else {
                events.add("outside the app: " + next.getAction() + " " + next.getData());
            }
        }
    }

    private static String extras(Intent intent) {
        if (intent.getExtras() == null || intent.getExtras().isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(" {");
        for (String key : intent.getExtras().keySet()) {
            sb.append(sb.length() > 2 ? ", " : "").append(key).append('=').append(intent.getExtras().get(key));
        }
        return sb.append('}').toString();
    }

    /** The shown view with that id name, searched in popups and dialogs first, then the screen. */
    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (View root : roots()) {
            View v = first(root, true, x -> x.getId() == id);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no shown view " + idName + " on " + activity().getClass().getSimpleName());
    }

    /** The shown view whose text is exactly this (a button without an id). */
    public View findText(String text) {
        for (View root : roots()) {
            View v = findText(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no shown text " + text);
    }

    /** Shown, and not a pager's page beside the current one (a page knows its position in its layout params). */
    private static boolean onScreen(View v) {
        if (v.getParent() instanceof ViewPager) {
            try {
                Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
                position.setAccessible(true);
                return v.getVisibility() == View.VISIBLE
                        && position.getInt(v.getLayoutParams()) == ((ViewPager) v.getParent()).getCurrentItem();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return v.getVisibility() == View.VISIBLE;
    }

    /** The tab with this label in the screen's tab bar. */
    public View findTab(String label) {
        View bar = child(activity().getWindow().getDecorView(), TabView.class);
        View tab = bar == null ? null : findText(bar, label);
        if (tab == null) {
            throw new IllegalArgumentException("no tab " + label);
        }
        return tab;
    }

    /** The first view in v's tree, depth first, that matches; with shown, only views on screen. */
    private static View first(View v, boolean shown, Predicate<View> match) {
        if (shown && !onScreen(v)) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = first(g.getChildAt(i), shown, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view with this text, or the clickable view around it. */
    private static View findText(View root, String text) {
        View v = first(root, true, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
        if (v == null) {
            return null;
        }
        View clickable = v;
        while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        return clickable.hasOnClickListeners() ? clickable : v;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && owner(d) == activity() && !(d instanceof ProgressDialog)) {
                roots.add(0, d.getWindow().getDecorView());
            }
        }
        roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    private static Context owner(Dialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** Takes the phone off the network: no active network, and the server cannot be reached. */
    public void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        StubServer.down(true);
    }

    public void tap(View v) {
        // A view with a click listener gets performClick, so its own and its parents' touch
        // handling never run as they would on a phone; touch events go only to views without a
        // click listener.
        if (!v.isEnabled()) {
            events.add("not enabled: " + v.getClass().getSimpleName());
        } else if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            long t = SystemClock.uptimeMillis();
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        settle();
    }

    public void tap(String idName) {
        tap(find(idName));
    }

    /**
     * The whole text is set in one step, like a paste: text watchers see a single change, and
     * there are no key events or focus changes as with typing.
     */
    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public void searchKey(String idName) {
        ((EditText) find(idName)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Clicks row n of a list: a RecyclerView's adapter position, or an AdapterView's position. */
    public void row(String idName, int n) {
        View list = listIn(find(idName));
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            View child = av.getChildAt(n - av.getFirstVisiblePosition());
            av.performItemClick(child, n, av.getItemIdAtPosition(n));
        } else {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            layout(rv);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
            holder.itemView.performClick();
        }
        settle();
    }

    /** Pulls a list down: runs the refresh listener of the SwipeRefreshLayout around it. */
    public void refresh(String idName) {
        View v = find(idName);
        SwipeRefreshLayout swipe = v instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) v : child(v, SwipeRefreshLayout.class);
        // The listener is called directly, so no spinner shows and isRefreshing stays false unless
        // the app sets it, unlike a real pull, which first sets the layout refreshing.
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Scrolls a list to its end, where its load-more footer asks for the next page. */
    public void more(String idName) {
        RecyclerView rv = (RecyclerView) listIn(find(idName));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
        settle();
    }

    public void back() {
        // Dialogs are dismissed outright, so one that is not cancelable closes anyway and its
        // cancel listener never runs, unlike the back key on a phone.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && owner(d) == activity() && !(d instanceof ProgressDialog)) {
                d.dismiss();
                settle();
                return;
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else {
            activity().onBackPressed();
        }
        settle();
    }

    public void waitSeconds(int seconds) {
        // The seconds pass on Robolectric's clock in one jump, so delayed tasks due in that span
        // run at once instead of after real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** Answers the open image picker with a small picture. */
    public void pick() throws Exception {
        // Whatever the app asked for, the answer is always this 8 by 8 PNG with RESULT_OK, and
        // there is no way to cancel.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff2196f3);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(pickerActivity).receiveResult(pickerRequest, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        pickerRequest = null;
        settle();
    }

    /** Grants the permission the screen last asked for. */
    public void grant() {
        // Every requested permission is granted with no chance to deny; new int[n] is all zeros,
        // which is PackageManager.PERMISSION_GRANTED for each.
        ShadowActivity.PermissionsRequest request = shadowOf(activity()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        events.add("granted " + String.join(", ", request.requestedPermissions));
        settle();
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View listIn(View v) {
        if (v instanceof AdapterView || v instanceof RecyclerView) {
            return v;
        }
        return child(v, RecyclerView.class);
    }

    private static <T> T child(View v, Class<T> type) {
        return type.cast(first(v, false, type::isInstance));
    }

    /** The screen as text: the activity, its shown views, lists, dialogs, popups and what happened. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + activity().getClass().getSimpleName() + " ==\n");
        print(activity().getWindow().getDecorView(), sb, "  ");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            sb.append("  -- popup --\n");
            print(popup.getContentView(), sb, "    ");
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && owner(d) == activity()) {
                sb.append("  -- dialog --\n");
                print(d.getWindow().getDecorView(), sb, "    ");
            }
        }
        int shown = ShadowToast.shownToastCount();
        if (shown > toastsSeen) {
            events.add("toast: " + ShadowToast.getTextOfLatestToast());
            toastsSeen = shown;
        }
        List<String> sms = StubServer.sentMessages();
        for (; smsSeen < sms.size(); smsSeen++) {
            events.add("sms " + sms.get(smsSeen));
        }
        for (String e : events) {
            sb.append("  * ").append(e).append('\n');
        }
        events.clear();
        return sb.toString();
    }

    private void print(View v, StringBuilder sb, String indent) {
        if (!onScreen(v)) {
            return;
        }
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        if (v instanceof RecyclerView || v instanceof AdapterView) {
            int count = v instanceof RecyclerView ? ((RecyclerView) v).getAdapter() == null ? 0
                    : ((RecyclerView) v).getAdapter().getItemCount() : ((AdapterView<?>) v).getCount();
            // A RecyclerView inside an EasyRecyclerView goes by the EasyRecyclerView's id.
            View named = v;
            for (int up = 0; id == null && up < 2 && named.getParent() instanceof View; up++) {
                named = (View) named.getParent();
                id = named.getId() > 0 ? v.getResources().getResourceEntryName(named.getId()) : null;
            }
            sb.append(indent).append("list ").append(id == null ? "" : id).append(" (").append(count).append(" rows)\n");
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                int pos = v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(child)
                        : ((AdapterView<?>) v).getFirstVisiblePosition() + i;
                StringBuilder row = new StringBuilder();
                texts(child, row);
                sb.append(indent).append("  row ").append(pos).append(":").append(row).append('\n');
            }
            return;
        }
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            sb.append(indent).append("pager ").append(id == null ? "" : id).append(" (page ").append(((ViewPager) v).getCurrentItem())
                    .append(" of ").append(((ViewPager) v).getAdapter().getCount()).append(")\n");
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (id != null || text.length() > 0) {
                sb.append(indent).append(id == null ? "" : "[" + id + "] ").append('"').append(text.toString().replace("\n", " ")).append('"');
                if (v instanceof EditText && hint != null && text.length() == 0) {
                    sb.append(" (hint: ").append(hint).append(')');
                }
                sb.append('\n');
            }
        } else if (id != null && (v instanceof ImageView || v.hasOnClickListeners())) {
            sb.append(indent).append("[").append(id).append("] ").append(v.getClass().getSimpleName()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), sb, indent);
            }
        }
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            sb.append(" pages: ").append(((ViewPager) v).getAdapter().getCount()).append(" |");
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" ").append(((TextView) v).getText().toString().replace("\n", " ")).append(" |");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb);
            }
        }
    }
}
