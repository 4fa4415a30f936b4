/*
 * Checks behaviour through printed text: run sends lines to a Console and returns everything they
 * print, and has asserts that each expected fragment occurs. A new Console is built before each
 * test, but hitLogic.hitMap is static and the hint file lives on disk, so state kept there can
 * carry from one test to the next.
 */
package org.evvevo.PlacebleItems;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.*;
import server.Console;

/// The plugin as the stand-in server loads it, driven by console lines
class PlacebleItemsTest {
    Console console;

    @BeforeEach
    void start() throws Exception {
        console = new Console(false);
    }

    /**
     * System.out is restored in finally, so a failing line does not leave later output captured.
     */
    String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out));
        try {
            for (String line : lines) console.run(line);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), part + " in " + out);
    }

    @Test
    void enablingAnswersCommandsAndWritesHintOnce() throws Exception {
        // Three occurrences, each followed by a newline, split into 4 pieces, so each of the three
        // commands answers exactly once when the hand holds nothing.
        assertEquals(4, run("/fpi", "/tg", "/toggle").split("Place item in your hand!").length);
        Path hint = Path.of("plugins/PlacebleItems/hint.txt");
        // Enabling again after writing custom content must keep the existing hint file. After the
        // file is deleted, enabling must write it anew.
        Files.writeString(hint, "mine");
        new Console(false);
        assertEquals("mine", Files.readString(hint));
        Files.delete(hint);
        new Console(false);
        has(Files.readString(hint), "FreePlaceableData");
    }

    @Test
    void fpiShowsSettingsOfItemInHand() throws Exception {
        has(run("give PAPER", "/fpi", "/fpi nope"), "Rotation Type: §f0 (rotation off)", "Centerred", "Unknown command. Use /fpi help");
    }

    @Test
    void fpiHelp() throws Exception {
        has(run("give PAPER", "/fpi help"), "§a/fpi reset");
    }

    @Test
    void setTagsItemAndShowsItBack() throws Exception {
        // After set come the name, rotation type, place type, two hit box sizes, scale, sound and
        // click type; the remaining words form the command and come back joined with spaces.
        has(run("give STICK", "/fpi set lamp 3 true 2 0.5 1.5 minecraft:x 2 say hi there", "/fpi"), "Item tagged!", "lamp", "(XY to player)",
                "Free", "2.0x0.5", "Scale: §f1.5", "minecraft:x", "execute command", "say hi there");
        // A rotation type that is not a number gets the usage message.
        has(run("/fpi set lamp x"), "Error, use an:");
    }

    @Test
    void resetRemovesTag() throws Exception {
        has(run("give PAPER", "/tg", "/fpi reset"), "Item reseted!");
        assertFalse(run("hand").contains("FreePlaceableData"));
    }

    @Test
    void blockedItemCannotBeToggled() throws Exception {
        has(run("give PAPER", "/fpi block", "/tg"), "You can't toggle this item!");
        has(run("/fpi unblock", "/tg"), "Now you can place this item!");
    }

    @Test
    void toggleTagsWithDefaultsAndUntags() throws Exception {
        has(run("give PAPER", "/tg", "/fpi"), "Now you can place this item!", "Rotation Type: §f5", "Free", "0.5x0.5",
                "item.armor.equip_generic", "Click Type: §f1");
        has(run("/toggle"), "Now you can't place this item");
        assertFalse(run("hand").contains("FreePlaceableData"));
        has(run("/fpi set default", "/tg"), "\nYou can't toggle this item!");
        // STONE counts as a block, and toggling refuses blocks.
        has(run("give STONE", "/tg"), "You cant toggle block");
    }

    @Test
    void toggleRefusesItemsAdderBlocksAndFurniture() throws Exception {
        console = new Console(true);
        has(run("ia a:ore block", "/tg", "ia a:chair furniture", "/tg", "ia a:gem item", "/tg"), "custom block", "custom furniture", "Now you can place");
    }

    @Test
    void timerDropsHitDataOlderThanFiveSeconds() throws Exception {
        UUID old = UUID.randomUUID(), fresh = UUID.randomUUID();
        hitLogic.hitMap.put(old, new hitLogic.HitData());
        // Timestamps are in milliseconds, so one hit is 6000 ms old and the other is current.
        hitLogic.hitMap.get(old).addHit(System.currentTimeMillis() - 6000);
        hitLogic.hitMap.put(fresh, new hitLogic.HitData());
        hitLogic.hitMap.get(fresh).addHit(System.currentTimeMillis());
        // The old entry is still there after 5999 ticks, although its hit is already past five
        // seconds old. It is removed only by the next tick, so the cleanup depends on the
        // scheduled run and not on age alone.
        run("tick 5999");
        assertTrue(hitLogic.hitMap.containsKey(old));
        run("tick 1");
        assertFalse(hitLogic.hitMap.containsKey(old));
        assertTrue(hitLogic.hitMap.containsKey(fresh));
    }

    @Test
    void tabCompletesFpi() throws Exception {
        // "S" matches set and "x" matches nothing. Four arguments ending in "t" give [true]. The
        // trailing space in the last line makes a ninth, empty argument, which matches every click
        // type.
        assertEquals("[set]\n[]\n[true]\n[0, 1, 2]\n", run("tab fpi S", "tab fpi x", "tab fpi set a 1 t", "tab fpi set a 1 t 1 1 1 s "));
    }

    @Test
    void placingTaggedItemOnTopFace() throws Exception {
        // With place type false, the UP face of block 0,64,0 puts the hit box at 0.50 65.00 0.50
        // and the display 0.5 higher, and the sound plays at the hit box.
        has(run("give PAPER 2", "/fpi set default 0 false 0.5 0.75 2 minecraft:s 1", "click 0 64 0 UP", "entities"),
                "sound minecraft:s at 0.50 65.00 0.50", "1 Interaction 0.50 65.00 0.50 yaw 0.0 pitch 0.0 {placebleitems:placeditem=true, "
                + "placebleitems:hitsound=minecraft:s, placebleitems:clicktype=1} box 0.75x0.5",
                "2 ItemDisplay 0.50 65.50 0.50 yaw 0.0 pitch 0.0 {placebleitems:placeditemd=true} PAPER x1 {FreePl", "scale 2.0");
        // One of the two items was used up by the placement.
        has(run("hand"), "PAPER x1 ");
    }

    @Test
    void freeTakesClickedPointAndCenterredTheFaceCentre() throws Exception {
        // Free keeps the clicked point 0.2 64.7 0 as given, while centred moves to the NORTH face
        // centre 0.5 64.5 0.0. Entity 2 is the first placement's display.
        has(run("give PAPER 2", "/fpi set default 0 true", "click 0 64 0 NORTH 0.2 64.7 0", "/fpi set default 0 false",
                "click 0 64 0 NORTH 0.2 64.7 0", "entities"), "1 Interaction 0.20 64.70 0.00", "3 Interaction 0.50 64.50 0.00");
    }

    @Test
    void rotateTypesTurnTheDisplay() throws Exception {
        // Yaw 100 and pitch 30 give 100 + 180 = 280, which rounds to 270. Each case clears the
        // world so that the listing shows only the new display.
        run("look 100 30", "give PAPER 9");
        String[][] cases = {{"0", "UP", "0.0 pitch 0.0"}, {"1", "UP", "270.0 pitch 0.0"}, {"2", "UP", "280.0 pitch 0.0"}, {"3", "UP", "280.0 pitch -30.0"},
                {"4", "UP", "270.0 pitch -90.0"}, {"5", "DOWN", "280.0 pitch 90.0"}, {"4", "NORTH", "180.0 pitch 0.0"}, {"5", "EAST", "-90.0 pitch 0.0"}};
        for (String[] c : cases) {
            console.world.entities.clear();
            has(run("/fpi set default " + c[0], "click 0 64 0 " + c[1], "entities"), "yaw " + c[2] + " {placebleitems:placeditemd");
        }
    }

    @Test
    void clickTypesTurnDisplayOrRunCommand() throws Exception {
        // Rotation 4 on a top face gives pitch -90. Using hit box 1 after turning to yaw 100 sets
        // yaw 280 and keeps that pitch.
        has(run("give PAPER 3", "/fpi set default 4 false 1 1 1 a 1", "click 0 64 0 UP", "look 100 30", "use 1", "entities"),
                "yaw 280.0 pitch -90.0 {placebleitems:placeditemd");
        // Click type 2 runs the stored words "fpi help" as the player's command. Entity 3 is the
        // hit box of this second placement.
        has(run("/fpi set default 0 false 1 1 1 a 2 fpi help", "click 1 64 0 UP", "use 3"), "FreePlaceableItems Help:");
    }

    @Test
    void onlyTaggedItemIsPlacedAndCancelsTheClick() throws Exception {
        run("give PAPER");
        // The event is called directly so that its cancelled flag can be read. Untagged paper
        // leaves it uncancelled and spawns nothing; after /tg, the same event spawns the hit box
        // and the display.
        PlayerInteractEvent event = new PlayerInteractEvent(console.player, new Block(console.world, 0, 64, 0), BlockFace.UP,
                new Location(console.world, 0.5, 65, 0.5));
        console.server.pluginManager.callEvent(event);
        assertFalse(event.isCancelled());
        assertTrue(console.world.entities.isEmpty());
        run("/tg");
        console.server.pluginManager.callEvent(event);
        assertTrue(event.isCancelled());
        assertEquals(2, console.world.entities.size());
    }

    @Test
    void threeQuickHitsPickTheItemUp() throws Exception {
        // One hit leaves the item placed. Two more hits remove both entities and drop the
        // still-tagged item at the display's position.
        has(run("give PAPER", "/tg", "click 0 64 0 UP", "hit 1", "entities"), "2 ItemDisplay");
        String out = run("hit 1", "hit 1", "entities");
        has(out, "1 Item 0.50 65.50 0.50", "Toggle=true");
        assertFalse(out.contains("Interaction") || out.contains("ItemDisplay"), out);
    }
}
