package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Dependency;
import ae.gov.belvatro.journeyflow.model.DependencyAction;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Decides what a component does when a component it depends on posts its value. A dependency
 * names components and, for each, the value that triggers it (any value when none is given, or
 * any other value when "isNotEqualToValue" is set). The dependency's action applies when the
 * value triggers it, its opposite otherwise (HIDE and UNHIDE, ENABLE and DISABLE).
 */
public class InterComponentDependencyHelper {

    private static final String KEY = "key";

    private final Component component;
    private final InterDependencyCallback callback;
    // The last value received from each component named in a dependency.
    private final Map<String, Object> receivedValues = new HashMap<>();
    private DependencyAction requiredDependency = DependencyAction.NONE;

    public InterComponentDependencyHelper(Component component, InterDependencyCallback callback) {
        this.component = component;
        this.callback = callback;
    }

    public boolean hasAnyDependency() {
        return component != null && component.getDependencies() != null && !component.getDependencies().isEmpty();
    }

    /**
     * Applies the dependency that names the posting component and gives its action; NONE when
     * no dependency names it (or no value was posted).
     */
    public DependencyAction checkComponentDependency(DependencyDataModel model) {
        if (model == null || model.getName() == null || !hasAnyDependency()) {
            return DependencyAction.NONE;
        }
        for (Dependency dependency : component.getDependencies()) {
            for (Component dependent : dependency.getComponents()) {
                if (model.getName().equals(dependent.getName())) {
                    Object value = model.getParams().get(KEY);
                    receivedValues.put(dependent.getName(), value);
                    boolean triggered = isTriggered(dependent, value);
                    dependent.setDependencyNameCompared(triggered);
                    DependencyAction action = triggered ? dependency.getAction() : getDefaultAction(dependency.getAction());
                    requiredDependency = action;
                    if (callback != null && action != DependencyAction.NONE) {
                        callback.onDependencyAction(action);
                    }
                    return action;
                }
            }
        }
        return DependencyAction.NONE;
    }

    private boolean isTriggered(Component dependent, Object value) {
        String received = value == null ? null : String.valueOf(value);
        if (!TextUtils.isEmpty(dependent.getIsNotEqualToValue())) {
            return received != null && !dependent.getIsNotEqualToValue().equals(received);
        }
        if (TextUtils.isEmpty(dependent.getValue())) {
            return !TextUtils.isEmpty(received);
        }
        return dependent.getValue().equals(received);
    }

    /**
     * The action that undoes the given one, or the action itself when it has no opposite.
     */
    public DependencyAction getDefaultAction(DependencyAction action) {
        if (action == null) {
            return DependencyAction.NONE;
        }
        switch (action) {
            case HIDE:
                return DependencyAction.UNHIDE;
            case UNHIDE:
                return DependencyAction.HIDE;
            case ENABLE:
                return DependencyAction.DISABLE;
            case DISABLE:
                return DependencyAction.ENABLE;
            case EXPAND:
                return DependencyAction.COLLAPSE;
            case COLLAPSE:
                return DependencyAction.EXPAND;
            default:
                return DependencyAction.NONE;
        }
    }

    /**
     * The sum of the numeric values received from the components depended on.
     */
    public double getTotalCalculation() {
        double total = 0;
        for (Object value : receivedValues.values()) {
            if (value instanceof Number) {
                total += ((Number) value).doubleValue();
            } else if (value != null) {
                try {
                    total += Double.parseDouble(String.valueOf(value));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return total;
    }

    /**
     * How many of the components depended on have a value.
     */
    public int getTotalItemsSelected() {
        int count = 0;
        for (Object value : receivedValues.values()) {
            if (value != null && !String.valueOf(value).isEmpty()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The action that the last value received called for.
     */
    public DependencyAction getRequiredDependency() {
        return requiredDependency;
    }
}
