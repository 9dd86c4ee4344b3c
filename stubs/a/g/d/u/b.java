// Stand-in for the push library's message: the raw bundle and its data map, built on first use.
package a.g.d.u;

import android.os.Bundle;
import java.util.Map;

public final class b {
    public Bundle a;
    public Map<String, String> b;

    public b(Bundle bundle) {
        this.a = bundle;
    }
}
