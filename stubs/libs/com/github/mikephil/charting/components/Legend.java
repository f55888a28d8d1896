// Stand-in for MPAndroidChart's Legend (library not served); the stand-in chart draws none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
