// Stand-in for Minecraft's SubmitNodeCollector: keeps what is submitted, for a run to print.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import org.joml.Vector3f;

public class SubmitNodeCollector {
    public final List<Submitted> submitted = new ArrayList<>();

    public record Submitted(String model, Vector3f position) {}

    public void submitItem(PoseStack poseStack, String model) {
        submitted.add(new Submitted(model, poseStack.getTranslation(new Vector3f())));
    }
}
