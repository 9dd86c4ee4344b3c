/*
 * Handles taps on home-screen menu controls by switching on a fixed action code. The five codes
 * open the navigation drawer, show a disclaimer dialog, open the favorites screen, share a store
 * link, or view a link. Each instance keeps its code and host activity, both set at construction.
 */
package com.calvotia.iu.livewallpaper.presentation.main;

import a.a.a.DisclaimerDialog;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.dialogs.DialogCustomViews;
import app.intents.ActivityStarter;

import com.calvotia.iu.livewallpaper.R;

import kotlin.Pair;

/**
 * One listener class serves several home-menu items: the action code picks the behavior.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * Read on every click, so a given instance always runs the same branch.
     */
    public final int action;
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((DrawerLayout) this.activity.findCachedViewById(R.id.drawer_layout)).openDrawer(Gravity.LEFT);
                return;
            case 1:
                DisclaimerDialog disclaimerDialog = new DisclaimerDialog(this.activity, null, 2);
                DialogCustomViews.customView(disclaimerDialog, R.layout.dialog_disclaimer, null, false, true, false, false, 54);
                disclaimerDialog.show();
                return;
            case 2:
                ActivityStarter.start(this.activity, FavoriteActivity.class, new Pair[0]);
                return;
            case 3:
                // Built from the running package name, so package com.example.app gives a link
                // ending in ?id=com.example.app.
                String storeLink = "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
                String shareText = this.activity.getString(R.string.share_message) + " " + storeLink;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.setType("text/plain");
                // The chooser asks the user to pick a target app each time instead of using a
                // saved default.
                this.activity.startActivity(Intent.createChooser(intent, "Share to"));
                return;
            case 4:
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.more_app_link))));
                return;
            default:
                // An action outside 0 to 4 throws NullPointerException at click time, not at
                // construction.
                throw null;
        }
    }

    /**
     * Stores both values as given; the activity reference lives as long as this listener.
     */
    public HomeMenuClickListener(int action, HomeActivity activity) {
        this.action = action;
        this.activity = activity;
    }
}
