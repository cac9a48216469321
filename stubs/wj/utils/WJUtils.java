// Stand-in for the game engine's native side (not here): logs each callback and keeps them, in
// order, as "type,key,code".
package wj.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class WJUtils {

    public static final List<String> CALLBACKS = new ArrayList<>();

    public static void call_cpp_back(int type, String key, int code) {
        Log.d("WJUtils", "call_cpp_back " + type + "," + key + "," + code);
        CALLBACKS.add(type + "," + key + "," + code);
    }
}
