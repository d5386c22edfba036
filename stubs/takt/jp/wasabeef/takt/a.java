// Stand-in for takt (jp.wasabeef:takt, not served), under the obfuscated name the project's
// FpsMonitor implements: a is Audience, told each measured frame rate.
package jp.wasabeef.takt;

public interface a {
    void a(double fps);
}
