// Stand-in for Forge's Event: what a bus carries to its listeners.
package net.minecraftforge.eventbus.api;

public class Event {
}
