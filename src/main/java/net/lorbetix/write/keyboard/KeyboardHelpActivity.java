/*
 * An activity that shows the keyboard help screen by placing a new KeyboardHelpFragment into its
 * layout.
 */
package net.lorbetix.write.keyboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import unnamed.KeyboardHelpFragment;

public final class KeyboardHelpActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131624077);
        // The fragment is added only on first creation. On recreation, the fragment manager
        // restores the existing one, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(2131427604, KeyboardHelpFragment.Companion.newInstance());
            transaction.commit();
        }
    }
}
