// Stand-in server: a block of a stand-in world.
package stubs;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class StandInBlock implements Block {

    private Material type = Material.AIR;

    /** What was set here last; AIR at first. */
    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }
}
