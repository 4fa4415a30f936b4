/*
 * Lets players break a placed item by hitting its Interaction entity quickly. Each qualifying hit
 * plays an optional stored sound, shows crit particles and records a timestamp in hitMap. Three
 * hits within half a second drop the displayed ItemStack and remove both entities. hitMap is keyed
 * by the Interaction's UUID and shared with a repeating pruning task in mainClass.
 */
package org.evvevo.PlacebleItems;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Interaction;
import org.bukkit.entity.ItemDisplay;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class hitLogic implements Listener {
    public static final Map<UUID, HitData> hitMap = new ConcurrentHashMap<>();

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Interaction)) return;

        Interaction interaction = (Interaction) event.getEntity();
        // Only Interactions carrying the PlacedItem string key in the plugin's namespace react;
        // other hits pass through untouched.
        if (!hasInteractionKey(interaction, "PlacedItem")) return;

        Entity damager = event.getDamager();
        if (!(damager instanceof Player)) return;

        /// Sound logic
        /// Check if sound is available
        if (hasInteractionKey(interaction, "HitSound")) {
            String hitSound = getInteractionKey(interaction, "HitSound");
            // The sound name comes from the entity's stored HitSound value and is played with
            // fixed 0.75f and 0.5f arguments.
            placeLogic.playSound(interaction.getLocation(), hitSound, 0.75f, 0.5f);
        }

        /// Particle effect logic
        spawnCritParticles(interaction.getLocation());

        /// Hit logic
        UUID interactionId = interaction.getUniqueId();
        HitData data = hitMap.computeIfAbsent(interactionId, k -> new HitData());

        long currentTime = System.currentTimeMillis();
        data.addHit(currentTime);


        // Example: hits at 1000, 1200 and 1400 ms count 3 and break the item; hits at 1000, 1200
        // and 1600 ms count 2, because the first is 600 ms old.
        if (data.getHitsInLastHalfSecond() >= 3) {
            executeLogic(interaction);
            data.reset();
        }
    }



    /// Quick break method
    private void executeLogic(Interaction interaction) {
        ItemDisplay display = getDisplayByInteraction(interaction);

        if (display != null) {
            ItemStack item = display.getItemStack();
            Location loc = display.getLocation();

            // The dropped stack is the one the display shows, placed at the display's location.
            loc.getWorld().dropItem(loc, item);
            interaction.remove();
            display.remove();
        } else {
            interaction.remove();
        }
    }



    /// Storage class for information about strikes
    public static class HitData {
        /**
         * A ring of the three latest hit times; index counts every hit added since the last reset,
         * and index modulo 3 picks the slot to overwrite.
         */
        private final long[] hitTimes = new long[3];
        private int index = 0;

        public void addHit(long time) {
            hitTimes[index % 3] = time;
            index++;
        }

        public int getHitsInLastHalfSecond() {
            long currentTime = System.currentTimeMillis();
            int count = 0;

            // The i < index bound skips slots not yet written, so one or two hits never count as
            // three.
            for (int i = 0; i < 3 && i < index; i++) {
                if (currentTime - hitTimes[i] <= 500) {
                    count++;
                }
            }
            return count;
        }

        public long getLastHitTime() {
            if (index == 0) return 0;
            // Returns 0 after reset, which makes the pruning task in mainClass treat the entry as
            // idle.
            return hitTimes[(index - 1) % 3];
        }

        public void reset() {
            index = 0;
            Arrays.fill(hitTimes, 0);
        }
    }

    /// Check if entity has a key
    public static boolean hasInteractionKey(Entity interaction, String keyName) {
        if (interaction == null || keyName == null) return false;

        NamespacedKey key = new NamespacedKey(mainClass.plugin, keyName);
        PersistentDataContainer dataContainer = interaction.getPersistentDataContainer();

        return dataContainer.has(key, PersistentDataType.STRING);
    }

    /// Get entity value
    public static String getInteractionKey(Entity interaction, String keyName) {
        if (interaction == null || keyName == null) return null;

        NamespacedKey key = new NamespacedKey(mainClass.plugin, keyName);
        PersistentDataContainer dataContainer = interaction.getPersistentDataContainer();

        return dataContainer.get(key, PersistentDataType.STRING);
    }

    /// Method to spawn particles
    public void spawnCritParticles(Location location) {
        // Spawns 30 crit particles spread up to 0.5 blocks on each axis with an extra speed value
        // of 0.1.
        location.getWorld().spawnParticle(
                Particle.CRIT,
                location,
                30,
                0.5,
                0.5,
                0.5,
                0.1
        );
    }

    /// Method to get ItemDisplay entity
    public static ItemDisplay getDisplayByInteraction(Interaction interaction) {
        // The display is looked for half a block above the Interaction, within a 0.1 box, and must
        // carry the placeditemd key with the value true; the first match wins, or null when none
        // is found.
        Location loc = interaction.getLocation().add(0, 0.5, 0);

        return (ItemDisplay) loc.getWorld()
                .getNearbyEntities(loc, 0.1, 0.1, 0.1)
                .stream()
                .filter(e -> e instanceof ItemDisplay && e.isValid())
                .filter(e -> {
                    PersistentDataContainer pdc = e.getPersistentDataContainer();
                    NamespacedKey key = new NamespacedKey("placebleitems", "placeditemd");
                    return pdc.has(key, PersistentDataType.STRING)
                            && "true".equals(pdc.get(key, PersistentDataType.STRING));
                })
                .findFirst()
                .orElse(null);
    }

    /// Method to handle entity removal
    @EventHandler
    public void onEntityRemove(EntityDeathEvent event) {
        if (event.getEntity() instanceof Interaction) {
            Interaction interaction = (Interaction) event.getEntity();
            // Drops the hit record so hitMap does not keep entries for gone entities.
            hitMap.remove(interaction.getUniqueId());
        }
    }
}
