package unnamed;

import a.a.a.DisclaimerDialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.dialogs.DialogCustomViews;
import app.extras.ExtraPair;
import app.ids.ViewIds;
import app.intents.ActivityStarter;

import com.calvotia.iu.livewallpaper.R;
import com.calvotia.iu.livewallpaper.presentation.main.FavoriteActivity;
import com.calvotia.iu.livewallpaper.presentation.main.HomeActivity;

/**
 * One listener class serves several home-menu items: the action code picks the behavior, and the
 * activity is cast to HomeActivity on every click, so passing any other type fails with
 * ClassCastException.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((DrawerLayout) ((HomeActivity) this.activity).findCachedViewById(ViewIds.drawer_layout)).openDrawer(3);
                return;
            case 1:
                DisclaimerDialog disclaimerDialog = new DisclaimerDialog((HomeActivity) this.activity, null, 2);
                DialogCustomViews.customView(disclaimerDialog, R.layout.dialog_disclaimer, null, false, true, false, false, 54);
                disclaimerDialog.show();
                return;
            case 2:
                ActivityStarter.start((HomeActivity) this.activity, FavoriteActivity.class, new ExtraPair[0]);
                return;
            case 3:
                String storeLink = "http://play.google.com/store/apps/details?id=" + ((HomeActivity) this.activity).getPackageName();
                String shareText = ((HomeActivity) this.activity).getString(R.string.share_message) + " " + storeLink;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                ((HomeActivity) this.activity).startActivity(Intent.createChooser(intent, "Share to"));
                return;
            case 4:
                ((HomeActivity) this.activity).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((HomeActivity) this.activity).getString(R.string.more_app_link))));
                return;
            default:
                // An action outside 0 to 4 throws NullPointerException at click time, not at
                // construction.
                throw null;
        }
    }

    public HomeMenuClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }
}
