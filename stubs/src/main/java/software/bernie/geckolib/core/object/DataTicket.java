// Stand-in for software.bernie.geckolib.core.object.DataTicket (GeckoLib 4).
package software.bernie.geckolib.core.object;
public record DataTicket<D>(String id, Class<? extends D> objectType) {}
