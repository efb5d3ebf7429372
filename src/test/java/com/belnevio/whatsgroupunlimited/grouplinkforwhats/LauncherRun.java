/*
 * Runs the real launcher activity under Robolectric against StandInServer and prints the group
 * types and apps it ends up showing. It starts the server and points AppConfig.baseUrl at it. It
 * finds the launcher by resolving the main launcher intent within the app's package and builds it
 * through its full start-up. It then waits until both the grid and the list have adapters, and
 * prints each type's id and name and each app's name and store address.
 */
package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belnevio.whatsgroupunlimited.grouplinkforwhats.model.GroupRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test run): Robolectric as the app's host starts the
 * manifest's launcher against the stand-in server and prints what it shows once loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    @Test
    public void run() throws Exception {
        int port = StandInServer.start();
        // Set before the activity is built, because ZP_Main_Activity_ checks baseUrl in onCreate
        // before loading its apps.
        AppConfig.baseUrl = "http://127.0.0.1:" + port + "/";
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // setup() runs create, start and resume, so both loads are already under way when the
        // activity is returned.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

        final GridView types = (GridView) activity.findViewById(R.id.gv_group_types);
        final ListView apps = (ListView) activity.findViewById(R.id.lv_apps);
        StandInServer.waitFor(() -> types.getAdapter() != null && apps.getAdapter() != null);
        System.out.println("Launcher " + launcher.activityInfo.name + " shows");
        for (GroupRecord type : groupTypes(types.getAdapter())) {
            System.out.println("  group type " + type.getId() + ": " + type.getGroupType());
        }
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            AppItem app = (AppItem) apps.getAdapter().getItem(i);
            System.out.println("  app: " + app.getName() + " (" + AppConfig.marketUrl + app.getLink() + ")");
        }
    }

    // GroupTypeAdapter hands out no items, so its records are read from its own list.
    @SuppressWarnings("unchecked")
    static java.util.List<GroupRecord> groupTypes(ListAdapter adapter) throws ReflectiveOperationException {
        // ZP_Main_Activity_ sets an anonymous GroupTypeAdapter subclass, so getClass() gives that
        // subclass and the field is looked up on its superclass. setAccessible lets it be read
        // whatever its access.
        java.lang.reflect.Field items = adapter.getClass().getSuperclass().getDeclaredField("items");
        items.setAccessible(true);
        return (java.util.List<GroupRecord>) items.get(adapter);
    }
}
