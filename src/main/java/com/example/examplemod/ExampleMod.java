/*
 * Registers, once per construction, a listener on the NeoForge event bus; it hands each
 * right-click on a villager to VillagerInteractHandler and, for any answer other than PASS,
 * cancels the event with that answer as its result.
 */
package com.example.examplemod;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.Villager;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@Mod(Constants.MOD_ID)
public class ExampleMod {

    /**
     * Each instance adds its own listener, so two instances would handle every click twice.
     */
    public ExampleMod() {
        NeoForge.EVENT_BUS.addListener(this::onEntityInteract);
    }

    // Köylüye sağ tık: seçim ekranı açıldıysa vanilla ticaret açılmasın
    private void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof Villager villager) {
            InteractionResult result =
                    VillagerInteractHandler.onVillagerRightClick(event.getEntity(), villager, event.getHand());
            if (result != InteractionResult.PASS) {
                event.setCancellationResult(result);
                event.setCanceled(true);
            }
        }
    }
}
