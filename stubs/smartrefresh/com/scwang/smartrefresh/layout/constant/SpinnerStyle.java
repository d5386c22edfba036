// Stand-in for SmartRefreshLayout 1.x (not served): how a header or footer moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** moves together with the content */
    Translate,
    /** stays in place and grows with the pull */
    Scale,
    /** fixed behind the content */
    FixedBehind,
    /** fixed in front of the content */
    FixedFront,
    /** fills the layout */
    MatchLayout
}
