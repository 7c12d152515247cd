// Stand-in for com.aizistral.enigmaticlegacy.handlers.EnigmaticEventHandler (Enigmatic Legacy for Minecraft 1.20.1).
package com.aizistral.enigmaticlegacy.handlers;
import java.util.Random;
public class EnigmaticEventHandler {
    public static final Random THEY_SEE_ME_ROLLIN = new Random(); // Enigmatic's shared random
}
