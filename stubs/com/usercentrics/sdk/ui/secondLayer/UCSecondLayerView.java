/*
 * Stand-in for the Usercentrics consent UI's second-layer view: no Android view, a plain holder
 * of what it is shown (the header with the view's theme p, the footer, the content).
 */
package com.usercentrics.sdk.ui.secondLayer;

public class UCSecondLayerView {
    public final Object p;

    public final Header header = new Header();

    public final Footer footer = new Footer();

    public Object content;

    public UCSecondLayerView(Object p) {
        this.p = p;
    }

    public static Header n(UCSecondLayerView owner) {
        return owner.header;
    }

    public static Footer m(UCSecondLayerView owner) {
        return owner.footer;
    }

    public static void k(UCSecondLayerView owner, Object content) {
        owner.content = content;
    }

    public static final class Header {
        public Object theme;

        public Object header;

        public void n(Object theme, Object header) {
            this.theme = theme;
            this.header = header;
        }
    }

    public static final class Footer {
        public Object footer;

        public void n(Object footer) {
            this.footer = footer;
        }
    }
}
