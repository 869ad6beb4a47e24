package net.lorbetix.write.keyboard;

import android.os.Bundle;

import unnamed.KeyboardHelpFragment;
import unnamed.e0;
import unnamed.ng;

public final class KeyboardHelpActivity extends e0 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131624077);
        // Adds the fragment only on a fresh start; after recreation the restored state already
        // holds it, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            ng transaction = k0().l();
            transaction.q(2131427604, KeyboardHelpFragment.Companion.newInstance());
            transaction.j();
        }
    }
}
