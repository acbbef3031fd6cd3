// Stand-in for Minecraft 1.21.1's Registry: holders kept in the order they were registered.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public void register(ResourceKey<T> key, T value) {
        // A repeated key overwrites here; Minecraft rejects duplicates.
        holders.put(key, new Holder.Reference<>(key, value));
    }

    public Stream<Holder.Reference<T>> holders() {
        return holders.values().stream();
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(holders.get(key));
    }
}
