/*
 * Starts one activity or service of the app under Robolectric and prints, depth first, the text of
 * every visible view on its screen, so a screen can be read from the console. The target is the
 * package's launcher activity unless the start system property names a class. A name beginning
 * with a dot is taken relative to the package name. Services are only created, and only an input
 * method service has a view to print.
 */
package net.lorbetix.write;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the manifest's launcher activity (or the activity or service named
 * by -Dstart=...) as Android would, and prints the text its screen shows. Run only on request.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    String name = System.getProperty("start", "");
    if (name.isEmpty()) {
      name = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
    } else if (name.startsWith(".")) {
      // A leading dot is resolved against the package, e.g. .MainActivity in package
      // net.lorbetix.write gives net.lorbetix.write.MainActivity.
      name = context.getPackageName() + name;
    }
    Class<?> type = Class.forName(name);
    System.out.println("== " + name);
    View root;
    if (Service.class.isAssignableFrom(type)) {
      Service service = Robolectric.buildService(type.asSubclass(Service.class)).create().get();
      // A service that is not an input method has no view, so root stays null and nothing more is
      // printed.
      root = service instanceof InputMethodService ? ((InputMethodService) service).onCreateInputView() : null;
    } else {
      Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), new Intent()).setup().get();
      // Runs posted work, so views filled in after setup already show their text.
      ShadowLooper.idleMainLooper();
      if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
        System.out.println("[title] " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
      }
      root = activity.getWindow().getDecorView();
    }
    if (root != null) {
      print(root);
    }
  }

  private static void print(View view) {
    // Invisible and gone views are skipped together with all their children.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof unnamed.KeyboardView) {
      // a keyboard prints its keys, a row a line
      StringBuilder row = new StringBuilder();
      int y = 0;
      for (unnamed.Key key : ((unnamed.KeyboardView) view).getKeys()) {
        // Keys are taken to come row by row: a change in y ends the line, e.g. keys at y 0, 0 and
        // 60 print as two lines.
        if (key.y != y && row.length() > 0) {
          System.out.println(row.toString().trim());
          row.setLength(0);
        }
        y = key.y;
        // A blank or missing label prints as [space], so the key still shows in its row.
        row.append(' ').append(key.label == null || key.label.trim().isEmpty() ? "[space]" : key.label);
      }
      if (row.length() > 0) {
        System.out.println(row.toString().trim());
      }
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        System.out.println(text);
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i));
      }
    }
  }
}
