/*
 * Value holder for one touch point: a point and a touch id set at construction, plus an optional
 * extra name and value that stay null until their setters run.
 */
package app.event2;

public class TouchPoint {
    public String point;
    public String touchId;
    public String extra;
    public String extraValue;


    public TouchPoint(String point,String touchId){
        this.point = point;
        this.touchId = touchId;
    }

    public String getTouchId() {
        return touchId;
    }

    public String getPoint() {
        return point;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }
}
