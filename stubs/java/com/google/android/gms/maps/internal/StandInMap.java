package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map that Google Play services would show (handed out by ShadowMapsCreator): a
 * blank view inside the MapView or SupportMapFragment, and behind it the delegates that the real
 * play-services-maps classes (GoogleMap, Marker, Circle, Polyline, CameraUpdateFactory...) call.
 * It keeps the camera, the markers, circles, polylines and polygons added (each with its options'
 * values, changed by its setters) and the listeners, and draws nothing. The camera moves at once
 * where the update says (Web Mercator, 256 pixels a tile at zoom 0, on this view's size); the
 * camera listeners, animation callbacks and onMapReady come later on the main thread, as the real
 * map's do. A user's taps are made with click and clickMap; in(view) finds the map in a screen.
 */
public final class StandInMap extends FrameLayout implements InvocationHandler {

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double TILE = 256;

    /** A camera update: the camera that it gives on a map from the current one. */
    private interface CameraMove {
        CameraPosition from(StandInMap map, CameraPosition camera);
    }

    private static final ICameraUpdateFactoryDelegate CAMERA_UPDATES = proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> {
        CameraMove move;
        switch (m.getName()) {
            case "zoomIn": move = (map, c) -> zoomed(c, c.zoom + 1); break;
            case "zoomOut": move = (map, c) -> zoomed(c, c.zoom - 1); break;
            case "zoomTo": move = (map, c) -> zoomed(c, (Float) a[0]); break;
            case "zoomBy": case "zoomByWithFocus": move = (map, c) -> zoomed(c, c.zoom + (Float) a[0]); break;
            case "scrollBy": move = (map, c) -> new CameraPosition(map.fromScreen(map.getWidth() / 2.0 + (Float) a[0],
                    map.getHeight() / 2.0 + (Float) a[1]), c.zoom, c.tilt, c.bearing); break;
            case "newCameraPosition": move = (map, c) -> (CameraPosition) a[0]; break;
            case "newLatLng": move = (map, c) -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing); break;
            case "newLatLngZoom": move = (map, c) -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing); break;
            default: // newLatLngBounds(bounds, padding), newLatLngBoundsWithSize(bounds, width, height, padding)
                move = (map, c) -> {
                    LatLngBounds bounds = (LatLngBounds) a[0];
                    int padding = (Integer) a[a.length - 1];
                    int width = a.length == 4 ? (Integer) a[1] : map.getWidth();
                    int height = a.length == 4 ? (Integer) a[2] : map.getHeight();
                    double spanX = mercatorX(bounds.northeast.longitude) - mercatorX(bounds.southwest.longitude);
                    double spanY = mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude);
                    double tile = TILE * map.getResources().getDisplayMetrics().density;
                    double scale = Math.min(Math.max(1, width - 2 * padding) / ((spanX < 0 ? spanX + 1 : spanX) * tile),
                            Math.max(1, height - 2 * padding) / (spanY * tile));
                    return new CameraPosition(bounds.getCenter(), (float) (Math.log(scale) / Math.log(2)), 0, 0);
                };
        }
        return ObjectWrapper.wrap(move);
    });

    /** The icons of BitmapDescriptorFactory: the resource id, asset, file, path, hue or bitmap given; null for the default marker. */
    private static final com.google.android.gms.internal.maps.zze ICONS = proxy(com.google.android.gms.internal.maps.zze.class,
            (p, m, a) -> ObjectWrapper.wrap(a.length == 0 ? null : a[0]));

    /** The maps creator of Play services: map views and fragments, camera updates and icons. */
    static final zze CREATOR = proxy(zze.class, (p, m, a) -> {
        switch (m.getName()) {
            case "zza": // newMapViewDelegate(context, options); also init and street view, not served
                return a.length == 2 && a[1] instanceof GoogleMapOptions
                        ? new StandInMap((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]), (GoogleMapOptions) a[1]).host(IMapViewDelegate.class) : null;
            case "zzc": return new StandInMap((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]), null).host(IMapFragmentDelegate.class);
            case "zze": return CAMERA_UPDATES;
            case "zzf": return ICONS;
            default: return null;
        }
    });

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IGoogleMapDelegate map = proxy(IGoogleMapDelegate.class, this);
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> uiValues = new HashMap<>();
    private final Map<String, Object> listeners = new HashMap<>();
    /** The things on the map (marker, circle... delegates), in the order added, with their values. */
    private final Map<Object, Shape> shapes = new LinkedHashMap<>();
    private int nextId;
    private CameraPosition camera;
    private Object infoWindowMarker;
    private View infoWindow;

    private final IUiSettingsDelegate uiSettings = proxy(IUiSettingsDelegate.class, (p, m, a) -> {
        if (m.getName().equals("setAllGesturesEnabled")) {
            for (String gesture : new String[]{"Scroll", "Zoom", "Tilt", "Rotate"}) uiValues.put(gesture + "GesturesEnabled", a[0]);
            return null;
        }
        return property(uiValues, m, a, true);
    });

    private final IProjectionDelegate projection = proxy(IProjectionDelegate.class, (p, m, a) -> {
        switch (m.getName()) {
            case "fromScreenLocation":
                Point point = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                return fromScreen(point.x, point.y);
            case "toScreenLocation":
                LatLng place = (LatLng) a[0];
                double scale = scale();
                return ObjectWrapper.wrap(new Point(
                        (int) Math.round(getWidth() / 2.0 + (mercatorX(place.longitude) - mercatorX(camera.target.longitude)) * scale),
                        (int) Math.round(getHeight() / 2.0 + (mercatorY(place.latitude) - mercatorY(camera.target.latitude)) * scale)));
            default: // getVisibleRegion
                LatLng nearLeft = fromScreen(0, getHeight()), farRight = fromScreen(getWidth(), 0);
                return new VisibleRegion(nearLeft, fromScreen(getWidth(), getHeight()), fromScreen(0, 0), farRight,
                        new LatLngBounds(nearLeft, farRight));
        }
    });

    private StandInMap(Context context, GoogleMapOptions options) {
        super(context);
        values.put("MapType", options == null || options.getMapType() == -1 ? 1 : options.getMapType());
        values.put("BuildingsEnabled", true);
        values.put("IndoorEnabled", true);
        if (options != null) seed(uiValues, options);
        camera = options != null && options.getCamera() != null ? options.getCamera() : new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    }

    /** The map inside the view (a screen, a MapView, a map fragment's view), or null. */
    public static StandInMap in(View view) {
        if (view instanceof StandInMap) return (StandInMap) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StandInMap found = in(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The items of that kind on the map (Marker, Circle, Polyline, Polygon...), in the order added. */
    public <T> List<T> items(Class<T> type) {
        List<T> items = new ArrayList<>();
        for (Object shape : shapes.keySet()) {
            for (Constructor<?> constructor : type.getConstructors()) {
                if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(shape)) {
                    items.add(type.cast(reflect(constructor, null, shape)));
                }
            }
        }
        return items;
    }

    /** The marker's icon as BitmapDescriptorFactory made it (a drawable resource id, ...), or null for the default one. */
    public Object iconOf(Marker marker) {
        return shape(marker).values.get("Icon");
    }

    /** The info window shown (the view of the map's InfoWindowAdapter, or null for the default one). */
    public View infoWindow() {
        return infoWindow;
    }

    /**
     * A tap on a marker, circle, polyline or polygon: its click listener (circles, polylines and
     * polygons only when clickable); unless that consumes a marker's tap, the map opens the
     * marker's info window and moves to it.
     */
    public void click(Object item) {
        Object delegate = delegate(item);
        boolean marker = item instanceof Marker;
        if (!marker && !Boolean.TRUE.equals(shape(item).values.get("Clickable"))) return;
        Object consumed = fire("On" + item.getClass().getSimpleName() + "ClickListener", "zza", delegate);
        if (marker && !Boolean.TRUE.equals(consumed)) {
            showInfoWindow(delegate);
            move(ObjectWrapper.wrap((CameraMove) (map, c) -> new CameraPosition(((Marker) item).getPosition(), c.zoom, c.tilt, c.bearing)), null, 2);
        }
    }

    /** A tap on the marker's open info window. */
    public void clickInfoWindow(Marker marker) {
        fire("OnInfoWindowClickListener", "zze", delegate(marker));
    }

    /** A tap on the map away from its markers and shapes: the info window closes. */
    public void clickMap(LatLng place) {
        hideInfoWindow();
        fire("OnMapClickListener", "onMapClick", place);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            case "getCameraPosition": return camera;
            case "getMinZoomLevel": return MIN_ZOOM;
            case "getMaxZoomLevel": return MAX_ZOOM;
            case "moveCamera": move(args[0], null, 3); return null;
            case "animateCamera": case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
                move(args[0], args.length > 1 ? args[args.length - 1] : null, 3);
                return null;
            case "clear": shapes.clear(); hideInfoWindow(); return null;
            case "getUiSettings": return uiSettings;
            case "getProjection": return projection;
            case "getMapAsync": deliver(args[0]); return null;
            case "setOnMapLoadedCallback": main.post(() -> call(args[0], "onMapLoaded")); return null;
        }
        if (name.startsWith("add")) {
            Shape shape = new Shape("m" + nextId++);
            Object added = proxy(method.getReturnType(), shape);
            seed(shape.values, args[0]);
            shapes.put(added, shape);
            return added;
        }
        if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter") || name.equals("setLocationSource")) {
            listeners.put(name.substring(3), args[0]);
            return null;
        }
        return property(values, method, args, false);
    }

    /** The delegate of a map view or map fragment: this map, with nothing to draw through their lifecycle. */
    private <T> T host(Class<T> type) {
        return proxy(type, (p, m, a) -> {
            switch (m.getName()) {
                case "getMap": return map;
                case "getView": return ObjectWrapper.wrap(this);
                case "onCreateView":
                    if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
                    return ObjectWrapper.wrap(this);
                case "getMapAsync": deliver(a[0]); return null;
                case "isReady": return true;
                default: return null;
            }
        });
    }

    /** Hands the map to an OnMapReadyCallback (zzap), on the main thread's next turn. */
    private void deliver(Object callback) {
        main.post(() -> call(callback, "zza", map));
    }

    private void move(Object update, Object callback, int reason) {
        CameraPosition to = ((CameraMove) ObjectWrapper.unwrap((IObjectWrapper) update)).from(this, camera);
        camera = zoomed(to, to.zoom);
        main.post(() -> {
            fire("OnCameraMoveStartedListener", "onCameraMoveStarted", reason);
            fire("OnCameraMoveListener", "onCameraMove");
            fire("OnCameraChangeListener", "onCameraChange", camera);
            if (callback != null) call(callback, "onFinish");
            fire("OnCameraIdleListener", "onCameraIdle");
        });
    }

    private void showInfoWindow(Object marker) {
        infoWindowMarker = marker;
        Object adapter = listeners.get("InfoWindowAdapter");
        Object view = adapter == null ? null : ObjectWrapper.unwrap((IObjectWrapper) call(adapter, "zzh", marker));
        if (adapter != null && view == null) view = ObjectWrapper.unwrap((IObjectWrapper) call(adapter, "zzi", marker));
        infoWindow = (View) view;
    }

    private void hideInfoWindow() {
        infoWindowMarker = null;
        infoWindow = null;
    }

    private Object fire(String listener, String method, Object... args) {
        Object target = listeners.get(listener);
        return target == null ? null : call(target, method, args);
    }

    private double scale() {
        return TILE * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
    }

    private LatLng fromScreen(double x, double y) {
        double scale = scale();
        double worldX = mercatorX(camera.target.longitude) + (x - getWidth() / 2.0) / scale;
        double worldY = mercatorY(camera.target.latitude) + (y - getHeight() / 2.0) / scale;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - worldY) * 2 * Math.PI)) - Math.PI / 2), worldX * 360 - 180);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) / (2 * Math.PI);
    }

    private static CameraPosition zoomed(CameraPosition camera, float zoom) {
        return new CameraPosition(camera.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), camera.tilt, camera.bearing);
    }

    /** One thing on the map (marker, circle, polyline...): the values of its options and setters. */
    private final class Shape implements InvocationHandler {
        final Map<String, Object> values = new HashMap<>();
        final String id;

        Shape(String id) {
            this.id = id;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "remove": shapes.remove(proxy); if (infoWindowMarker == proxy) hideInfoWindow(); return null;
                case "getId": return id;
                case "showInfoWindow": showInfoWindow(proxy); return null;
                case "hideInfoWindow": if (infoWindowMarker == proxy) hideInfoWindow(); return null;
                case "isInfoWindowShown": return infoWindowMarker == proxy;
                case "zzg": values.put("Icon", ObjectWrapper.unwrap((IObjectWrapper) args[0])); return null; // setIcon
                case "zze": values.put("Tag", ObjectWrapper.unwrap((IObjectWrapper) args[0])); return null; // setTag
                case "zzk": return ObjectWrapper.wrap(values.get("Tag")); // getTag
                case "zzj": case "zzb": return args.length == 0 ? (Object) System.identityHashCode(proxy) : proxy == args[0]; // hashCode, equals
                default: return property(values, method, args, false);
            }
        }
    }

    private Shape shape(Object item) {
        return shapes.get(delegate(item));
    }

    /** The delegate that a Marker, Circle... of the real package wraps. */
    private static Object delegate(Object item) {
        for (Field field : item.getClass().getDeclaredFields()) {
            if (android.os.IInterface.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                try {
                    return field.get(item);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("not a map item: " + item);
    }

    /** Puts each value that the options' getters give (icons as the factory made them) under the getter's name less get/is. */
    private static void seed(Map<String, Object> into, Object options) {
        for (Method getter : options.getClass().getDeclaredMethods()) {
            String name = getter.getName();
            if (getter.getParameterCount() > 0 || !java.lang.reflect.Modifier.isPublic(getter.getModifiers())
                    || !(name.startsWith("get") || name.startsWith("is"))) continue;
            Object value = reflect(getter, options);
            if (value instanceof BitmapDescriptor) value = ObjectWrapper.unwrap(((BitmapDescriptor) value).zzb());
            if (value != null) into.put(name.substring(name.startsWith("is") ? 2 : 3), value);
        }
    }

    /** A setter keeps its value (several arguments as a list); a getter gives it back, or the type's default. */
    private static Object property(Map<String, Object> values, Method method, Object[] args, boolean unsetFlag) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.startsWith("set")) {
            values.put(name.substring(3), args.length == 1 ? args[0] : Arrays.asList(args));
            return type == boolean.class ? true : null;
        }
        Object value = name.startsWith("get") ? values.get(name.substring(3)) : name.startsWith("is") ? values.get(name.substring(2)) : null;
        if (value != null || !type.isPrimitive()) return value;
        if (type == boolean.class) return unsetFlag;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return type == long.class ? (Object) 0L : null;
    }

    /** Calls the method of that name whose parameters take the arguments (reflection on the SDK's listener wrappers). */
    private static Object call(Object target, String name, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) return reflect(method, target, args);
        }
        throw new IllegalArgumentException(target.getClass().getName() + " has no " + name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            if (!types[i].isPrimitive() && args[i] != null && !types[i].isInstance(args[i])) return false;
        }
        return true;
    }

    private static Object reflect(java.lang.reflect.Executable executable, Object target, Object... args) {
        try {
            executable.setAccessible(true);
            return executable instanceof Method ? ((Method) executable).invoke(target, args) : ((Constructor<?>) executable).newInstance(args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            Object[] args = a == null ? new Object[0] : a;
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == args[0] : m.getName().equals("hashCode") ? (Object) System.identityHashCode(p) : type.getSimpleName();
            }
            return m.getName().equals("asBinder") ? null : handler.invoke(p, m, args);
        });
    }
}
