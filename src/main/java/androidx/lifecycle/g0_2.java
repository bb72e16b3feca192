/*
 * Produces a saved-state Bundle for one of three owners, selected by a. Kind 0 delegates to
 * h0_2.a, and kind 1 delegates to b.p_2.c for a MainActivity. Any other kind copies r0.k_2's map
 * of keys to lists into a new bundle.
 */
package androidx.lifecycle;

import android.os.Bundle;

import app.musicplayer.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k3.SavedStateProvider;

public final class g0_2 implements SavedStateProvider {
    public final int a;
    /**
     * The owner whose state is saved. Its expected type depends on a, and a mismatch throws
     * ClassCastException in saveState.
     */
    public final Object b_3;

    public g0_2(int i, Object obj) {
        a = i;
        b_3 = obj;
    }

    @Override // k3.SavedStateProvider
    public final Bundle saveState() {
        Bundle bundleSaveMainActivityState;
        int i = this.a;
        Object obj = this.b_3;
        switch (i) {
            case 0:
                bundleSaveMainActivityState = h0_2.a((h0_2) obj);
                break;
            case 1:
                bundleSaveMainActivityState = b.p_2.c((MainActivity) obj);
                break;
            default:
                Map mapA = ((r0.k_2) obj).a();
                bundleSaveMainActivityState = new Bundle();
                // The map returned by a() must be a LinkedHashMap, or this cast throws.
                LinkedHashMap linkedHashMap = (LinkedHashMap) mapA;
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // putParcelableArrayList takes an ArrayList, so any other List is copied into
                    // one, while an ArrayList value is stored as is.
                    bundleSaveMainActivityState.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                break;
        }
        return bundleSaveMainActivityState;
    }
}
