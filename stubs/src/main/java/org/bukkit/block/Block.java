// Stand-in for the Bukkit API: only what this project calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

    void setType(Material type);
}
