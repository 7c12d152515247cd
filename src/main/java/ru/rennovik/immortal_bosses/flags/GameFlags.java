/*
 * Per-player progress flags kept as booleans in a ServerPlayer's persistent data, each under its
 * name with the mod prefix, e.g. BOSS_SPAWNED uses immortal_bosses.flag.boss_spawned; isSet reads
 * a flag and set stores true.
 */
package ru.rennovik.immortal_bosses.flags;

import net.minecraft.server.level.ServerPlayer;

public enum GameFlags {
	CREATED_PAINTING("created_painting"),
	ENTERED_ARCHITECT_DIM_FIRST("entered_architect_first"),
	ENTERED_ARCHITECT_DIM_SECOND("entered_architect_second"),
	BOSS_SPAWNED("boss_spawned"),
	OBTAINED_NON_EUCLIDEAN_CUBE("obtained_non_euclidean_cube");

	private final String key;

	GameFlags(String key) {
		this.key = "immortal_bosses.flag." + key; // префикс для пространства имён
	}

	public String getKey() {
		return key;
	}

	public boolean isSet(ServerPlayer player) {
		return player.getPersistentData().m_128471_(getKey());
	}

	public void set(ServerPlayer player) {
		player.getPersistentData().m_128379_(getKey(), true);
	}
}
