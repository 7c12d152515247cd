/*
 * Empty abstract base tied to IModPacket that adds no members.
 */
package ru.rennovik.immortal_bosses.network.ctx;

public abstract class AbstractPacket implements IModPacket {
}
