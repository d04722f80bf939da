// Stand-in for Trinkets' TrinketsApi; a player's slots come from this mod's data files.
package eu.pb4.trinkets.api;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class TrinketsApi {
    private static final Map<Identifier, TrinketPredicate> PREDICATES = new ConcurrentHashMap<>();
    private static final Map<LivingEntity, TrinketAttachment> ATTACHMENTS = Collections.synchronizedMap(new WeakHashMap<>());

    private TrinketsApi() {}

    public interface TrinketPredicate {
        boolean test(ItemStack stack, TrinketSlotAccess ref, LivingEntity wearer);
    }

    public static void registerTrinketPredicate(Identifier id, TrinketPredicate predicate) {
        PREDICATES.put(id, predicate);
    }

    /** A predicate that nobody registered allows nothing. */
    static boolean test(Identifier id, ItemStack stack, TrinketSlotAccess ref, LivingEntity wearer) {
        return PREDICATES.getOrDefault(id, (s, r, w) -> false).test(stack, ref, wearer);
    }

    public static TrinketAttachment getAttachment(LivingEntity entity) {
        return ATTACHMENTS.computeIfAbsent(entity, key -> new TrinketAttachment(key, key instanceof Player ? playerSlots() : List.of()));
    }

    private static List<SlotType> playerSlots() {
        return read("entities/dynamiclantern").getAsJsonArray("slots").asList().stream().map(path -> {
            String[] groupAndName = path.getAsString().split("/");
            JsonObject slot = read("slots/" + path.getAsString());
            return new SlotType(groupAndName[0], groupAndName[1], slot.get("amount").getAsInt(),
                    slot.getAsJsonArray("validator_predicates").asList().stream().map(id -> Identifier.parse(id.getAsString())).toList());
        }).toList();
    }

    private static JsonObject read(String name) {
        return JsonParser.parseReader(new InputStreamReader(TrinketsApi.class.getResourceAsStream("/data/trinkets/" + name + ".json")))
                .getAsJsonObject();
    }
}
