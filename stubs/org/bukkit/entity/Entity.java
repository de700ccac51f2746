// Stand-in for Bukkit's Entity, keeping what is set on it.
package org.bukkit.entity;

public class Entity extends java.util.TreeMap<String, Object> {}
