/*
 * Library stand-in, written for this build: cn.jzvd.JzvdMgr of the JiaoZi video player (6.x API).
 * It knows the player the shared media belongs to (the first floor) and, while that player is
 * shown fullscreen, the fullscreen copy on top of it (the second floor).
 */
package cn.jzvd;

public class JzvdMgr {

    private static Jzvd FIRST_FLOOR_JZVD;
    private static Jzvd SECOND_FLOOR_JZVD;

    public static Jzvd getFirstFloor() {
        return FIRST_FLOOR_JZVD;
    }

    static void setFirstFloor(Jzvd jzvd) {
        FIRST_FLOOR_JZVD = jzvd;
    }

    static Jzvd getSecondFloor() {
        return SECOND_FLOOR_JZVD;
    }

    static void setSecondFloor(Jzvd jzvd) {
        SECOND_FLOOR_JZVD = jzvd;
    }

    /**
     * The player on screen that drives the media: the fullscreen copy if there is one.
     */
    public static Jzvd getCurrentJzvd() {
        if (SECOND_FLOOR_JZVD != null) {
            return SECOND_FLOOR_JZVD;
        }
        return FIRST_FLOOR_JZVD;
    }

    /**
     * Returns both floors to their normal state and forgets them.
     */
    static void completeAll() {
        Jzvd second = SECOND_FLOOR_JZVD;
        Jzvd first = FIRST_FLOOR_JZVD;
        SECOND_FLOOR_JZVD = null;
        FIRST_FLOOR_JZVD = null;
        if (second != null) {
            second.onCompletion();
        }
        if (first != null) {
            first.onCompletion();
        }
    }
}
