package app.core;

/** Handed in by CompassListener's caller to receive each heading. */
public interface HeadingListener {
    void onHeadingChanged(float heading);
}
