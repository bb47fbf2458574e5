/*
 * Analytics event made of a property map, a list of touch points and an event type, assembled
 * through the nested Builder, which creates each collection lazily on first add. build() gives the
 * new Event the Builder's own map and list by reference, so later adds on the same Builder also
 * show up in events already built.
 */
package app.event2;

import java.util.ArrayList;
import java.util.HashMap;

public class Event {

    public HashMap<String,Object> props;
    public ArrayList<TouchPoint> touchIds;
    public String eventType;

    public Event() {
    }

    public Event(Builder builder) {
        this.eventType = builder.eventType;
        // props and touchIds stay null if the Builder never added anything to them.
        this.props = builder.props;
        this.touchIds = builder.touchIds;
    }

    public HashMap<String, Object> getProps() {
        return props;
    }

    public ArrayList<TouchPoint> getTouchIds() {
        return touchIds;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public static final class Builder {

        public HashMap<String,Object> props;
        public ArrayList<TouchPoint> touchIds;
        public String eventType;

        /**
         * Being private, this is reachable only from inside Event; other callers set the type on
         * the built Event with setEventType.
         */
        private Builder setEventType(String eventType){
            this.eventType = eventType;
            return this;
        }

        public Event build(){
            return new Event(this);
        }

        public Builder addTouch(TouchPoint touch){
            if (touchIds == null){
                touchIds = new ArrayList<>();
            }
            touchIds.add(touch);
            return this;
        }

        public Builder addProp(String key,String value){
            if (props == null){
                props = new HashMap<>();
            }
            props.put(key,value);
            return this;
        }

        public Builder addTagProp(String key,String value){
            if (props == null){
                props = new HashMap<>();
            }
            // The key is prefixed, so addTagProp("a","x") stores "tag_a" -> "x"; it shares the map
            // with addProp, and a later put with the same final key replaces the earlier value.
            props.put("tag_"+key,value);
            return this;
        }
    }

}
