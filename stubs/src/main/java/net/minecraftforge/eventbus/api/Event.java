// Stand-in for net.minecraftforge.eventbus.api.Event (Forge 1.20.1).
package net.minecraftforge.eventbus.api;
public class Event {
    private boolean canceled;
    public boolean isCancelable() { for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) if (c.isAnnotationPresent(Cancelable.class)) return true; return false; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) {
        // Throws IllegalStateException here, where Forge throws UnsupportedOperationException.
        if (!isCancelable()) throw new IllegalStateException("setCanceled on a non-cancelable event " + getClass().getName());
        canceled = cancel;
    }
}
