/*
 * Event that carries one Type, whose only value is REFRESH; the type cannot change after
 * construction.
 */
package app.texas.com.devilfishhouse.EventBus;

public class EventCloseFragment {

    public enum Type {
        REFRESH
    }

    private final Type type;

    public EventCloseFragment(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
