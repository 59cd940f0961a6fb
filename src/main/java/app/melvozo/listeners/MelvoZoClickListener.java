/*
 * A stateless click handler shared through one static instance; on each click it reads
 * MelvoZoActivity.NO_OP_FLAG and does nothing more.
 */
package app.melvozo.listeners;

import android.view.View;

import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity;

public final class MelvoZoClickListener implements View.OnClickListener {
    public static final MelvoZoClickListener INSTANCE = new MelvoZoClickListener();

    @Override
    public final void onClick(View view) {
        int noOpFlag = MelvoZoActivity.NO_OP_FLAG;
    }
}
