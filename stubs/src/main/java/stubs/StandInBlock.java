// Stand-in server: a block of a stand-in world.
package stubs;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class StandInBlock implements Block {

    public void setType(Material type) {
    }
}
