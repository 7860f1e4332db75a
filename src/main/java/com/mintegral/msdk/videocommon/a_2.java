package com.mintegral.msdk.videocommon;

public final class a_2 {
    /**
     * A preloaded template: the text of its downloaded file.
     */
    public static final class a {
        public final String content;

        public a(String content) {
            this.content = content;
        }
    }
}
