/*
 * Builds and immediately opens a per-player options menu whose layout comes from two files reached
 * through the plugin's file manager. The config's boolean flags decide which options appear, and
 * the menu file supplies every item's material, amount, name, lore and slot. For each enabled
 * option, the constructor places a fixed icon in the option's slot. It then places a state item
 * nine slots further on. That state item depends first on whether the player is an operator or
 * holds the option's permission, and then on the state the option's provider stores for that
 * player. A close item is placed after all options, and opening the inventory is the very last
 * step, so constructing the object is what shows the menu.
 */
package org.github.srvenient.managers.menus;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.github.srvenient.UserProvider;
import org.github.srvenient.VenientOptions;
import org.github.srvenient.tools.ItemBuilder;
import com.cryptomorin.xseries.XMaterial;
import org.github.srvenient.managers.AMenu;
import org.github.srvenient.providers.EffectsJoinImplementation;

/**
 * An AMenu that does all of its work in the constructor and keeps no fields of its own. Every
 * value is read from the plugin at construction time, so each new instance reflects the current
 * configuration, menu file and the player's stored option states at that moment.
 */
public class MOptions extends AMenu {

  /**
   * size and title go straight to AMenu. The player is used for the operator and permission
   * checks, as the key for each provider lookup, as the second argument to every parseColor call,
   * and as the one who receives the opened inventory. The caller only needs to construct the
   * object; nothing else has to be called for the menu to appear.
   */
  public MOptions(final int size, final String title, final Player player) {
    // Java requires this call first. Every setItem below writes into getInventory(), and the size
    // given here bounds which configured slots can be used, including each option's slot plus
    // nine.
    super(size, title);

    // The running plugin instance is looked up once by its main class and reused for every config
    // flag, menu string, slot number and provider lookup in the rest of the constructor.
    final VenientOptions venientOptions = JavaPlugin.getPlugin(VenientOptions.class);

    // Each option section below follows the same shape, gated by its own boolean under
    // Settings.Options in the config. When the flag is false, the whole section is skipped, so
    // neither the icon slot nor the slot below it is written by this option.
    if (venientOptions.getFileManager().getConfig()
        .getBoolean("Settings.Options.Visibility")) {
      // The material name is read twice: once for the material and once for its data value, which
      // ItemBuilder takes as a short. Both pass through XMaterial.valueOf. A name that is not an exact
      // constant throws, as does a missing key, which yields null, and the menu never opens. The
      // same holds for every item built below.
      ItemStack visibility = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
              .getString("Menu.Options.Visibility.itemMaterial")).parseMaterial(),
          venientOptions.getFileManager().getMenu().getInt("Menu.Options.Visibility.amountItem"),
          XMaterial.valueOf(venientOptions.getFileManager().getMenu()
              .getString("Menu.Options.Visibility.itemMaterial")).getData(),
          venientOptions.getFileManager().getMenu()
              .parseColor(venientOptions.getFileManager().getMenu()
                  .getString("Menu.Options.Visibility.nameItem"), player), venientOptions.getFileManager().getMenu()
          .parseColor(venientOptions.getFileManager().getMenu()
              .getString("Menu.Options.Visibility.loreItem"), player));
      // The icon goes exactly at slotItem. Every state item for the same option is written at
      // slotItem plus nine, which is the next row in a nine-column chest. For example, slotItem 11
      // puts the icon at 11 and the state item at 20. That sum must still be a valid index for the
      // inventory size passed to the constructor.
      this.getInventory().setItem(venientOptions.getFileManager().getMenu()
          .getInt("Menu.Options.Visibility.slotItem"), visibility);

      // Operators skip the permission test entirely, and everyone else needs
      // VenientOptions.visibility. Players who fail get the shared No_Permission item, and their
      // stored visibility state is never looked up. Only players who pass reach the provider
      // lookup in the else branch.
      if (!player.isOp() && !player.hasPermission("VenientOptions.visibility")) {
        // Reassigning the local only changes which stack the name points to. The icon already
        // placed at slotItem is not affected by building this second item.
        visibility = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).parseMaterial(),
            venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.No_Permission.amountItem"),
            XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).getData(),
            venientOptions.getFileManager().getMenu()
                .parseColor(venientOptions.getFileManager().getMenu()
                        .getString("Menu.Options.ToggleItem.No_Permission.nameItem"),
                    player), venientOptions.getFileManager().getMenu()
            .parseColor(venientOptions.getFileManager().getMenu()
                    .getString("Menu.Options.ToggleItem.No_Permission.loreItem"),
                player));
        // The No_Permission item comes from the ToggleItem section that every option shares, so
        // editing that section in the menu file changes the denied marker for every option at
        // once.
        this.getInventory().setItem(venientOptions.getFileManager().getMenu()
            .getInt("Menu.Options.Visibility.slotItem") + 9, visibility);
      } else {
        // Each option has its own provider field on the plugin. This one yields the player's
        // visibility profile, whose getTypeState value picks which shared toggle item is shown.
        UserProvider userProfile = venientOptions.visibilityListProvider.getUserProvider(player);
        // With no profile, the switch is skipped and nothing is written at slotItem plus nine, so
        // the option shows its icon with no state item under it.
        if (userProfile != null) {
          // Switching on an enum throws NullPointerException when the value is null, so
          // getTypeState must return a constant here. There is no default branch, so a constant
          // not listed below leaves the slot below the icon unwritten, the same as the
          // null-profile case.
          switch (userProfile.getTypeState()) {
            // ACTIVATED maps to the shared Enable item. Because Enable, Disable and No_Permission
            // are shared across options, only the slot position ties a state item to its option.
            case ACTIVATED:
              visibility = ItemBuilder.item(XMaterial.valueOf(
                      venientOptions.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial"))
                      .parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
              // Every branch writes to the same slot, so exactly one state item ends up under the
              // icon, whichever state applies.
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.Visibility.slotItem") + 9, visibility);
              break;
            // DISABLED maps to the shared Disable item, built field by field exactly like Enable,
            // but from the Disable section of ToggleItem.
            case DISABLED:
              visibility = ItemBuilder.item(XMaterial.valueOf(
                      venientOptions.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial"))
                      .parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.Visibility.slotItem") + 9, visibility);
              break;
            // ONLY_RANGES is matched only in the visibility switch. The chat, double jump, mount
            // and fly switches have no case for it, so a profile in that state shows no state item
            // for those options.
            case ONLY_RANGES:
              // The Rank section of ToggleItem is read only here, so it only needs to be present
              // in the menu file for a player whose visibility state is ONLY_RANGES.
              visibility = ItemBuilder.item(
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Rank.itemMaterial")).parseMaterial(),
                  venientOptions.getFileManager().getMenu()
                      .getInt("Menu.Options.ToggleItem.Rank.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Rank.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Rank.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Rank.loreItem"), player));
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.Visibility.slotItem") + 9, visibility);
              break;
          }
        }
      }
    }

    // The chat section repeats the visibility pattern. It has its own config flag and slot keys,
    // the VenientOptions.chat permission, and chatListProvider for the stored state.
    if (venientOptions.getFileManager().getConfig()
        .getBoolean("Settings.Options.Chat")) {
      // The icon is built from Menu.Options.Chat and placed before any permission check, so even a
      // player without permission sees it.
      ItemStack chat = ItemBuilder.item(XMaterial.valueOf(
              venientOptions.getFileManager().getMenu().getString("Menu.Options.Chat.itemMaterial")).parseMaterial(),
          venientOptions.getFileManager().getMenu().getInt("Menu.Options.Chat.amountItem"),
          XMaterial.valueOf(
              venientOptions.getFileManager().getMenu().getString("Menu.Options.Chat.itemMaterial")).getData(),
          venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.Chat.nameItem"), player), venientOptions.getFileManager()
              .getMenu().parseColor(venientOptions.getFileManager().getMenu()
                  .getString("Menu.Options.Chat.loreItem"),
              player));
      this.getInventory().setItem(venientOptions.getFileManager().getMenu()
          .getInt("Menu.Options.Chat.slotItem"), chat);

      // Operators or holders of VenientOptions.chat fall through to the provider lookup; everyone
      // else gets the shared No_Permission item one row below the chat icon.
      if (!player.isOp() && !player.hasPermission("VenientOptions.chat")) {
        chat = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).parseMaterial(),
            venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.No_Permission.amountItem"),
            XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).getData(),
            venientOptions.getFileManager().getMenu()
                .parseColor(venientOptions.getFileManager().getMenu()
                        .getString("Menu.Options.ToggleItem.No_Permission.nameItem"),
                    player), venientOptions.getFileManager().getMenu()
            .parseColor(venientOptions.getFileManager().getMenu()
                    .getString("Menu.Options.ToggleItem.No_Permission.loreItem"),
                player));
        this.getInventory().setItem(venientOptions.getFileManager().getMenu()
            .getInt("Menu.Options.Chat.slotItem") + 9, chat);
      } else {
        // chatListProvider is a separate store from the visibility one, so a player's chat state
        // is independent of their other option states.
        UserProvider userProfile = venientOptions.chatListProvider.getUserProvider(player);
        if (userProfile != null) {
          // Only ACTIVATED and DISABLED are matched here. Any other state leaves the slot below
          // the chat icon unwritten, and a null state would throw when the switch runs.
          switch (userProfile.getTypeState()) {
            case ACTIVATED:
              chat = ItemBuilder.item(XMaterial.valueOf(
                      venientOptions.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial"))
                      .parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.Chat.slotItem") + 9, chat);
              break;
            // DISABLED uses the same shared Disable section as every other option, placed at
            // Chat.slotItem plus nine.
            case DISABLED:
              chat = ItemBuilder.item(XMaterial.valueOf(
                      venientOptions.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial"))
                      .parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.Chat.slotItem") + 9, chat);
              break;
          }
        }
      }
    }

    // Double jump follows the same pattern, gated by Settings.Options.DoubleJump and reading the
    // DoubleJump keys of the menu file.
    if (venientOptions.getFileManager().getConfig()
        .getBoolean("Settings.Options.DoubleJump")) {
      // The icon is built and placed before the permission test, so it is present whether or not
      // the state item below it is the No_Permission marker.
      ItemStack doubleJump = ItemBuilder.item(
          XMaterial.valueOf(venientOptions.getFileManager().getMenu()
              .getString("Menu.Options.DoubleJump.itemMaterial")).parseMaterial(),
          venientOptions.getFileManager().getMenu().getInt("Menu.Options.DoubleJump.amountItem"),
          XMaterial.valueOf(venientOptions.getFileManager().getMenu()
              .getString("Menu.Options.DoubleJump.itemMaterial")).getData(),
          venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.DoubleJump.nameItem"), player),
          venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.DoubleJump.loreItem"), player));
      this.getInventory().setItem(venientOptions.getFileManager().getMenu()
          .getInt("Menu.Options.DoubleJump.slotItem"), doubleJump);

      // The required permission here is VenientOptions.doubleJump; operators bypass it as in every
      // other option.
      if (!player.isOp() && !player.hasPermission("VenientOptions.doubleJump")) {
        doubleJump = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).parseMaterial(),
            venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.No_Permission.amountItem"),
            XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).getData(),
            venientOptions.getFileManager().getMenu()
                .parseColor(venientOptions.getFileManager().getMenu()
                        .getString("Menu.Options.ToggleItem.No_Permission.nameItem"),
                    player), venientOptions.getFileManager().getMenu()
            .parseColor(venientOptions.getFileManager().getMenu()
                    .getString("Menu.Options.ToggleItem.No_Permission.loreItem"),
                player));
        this.getInventory().setItem(venientOptions.getFileManager().getMenu()
            .getInt("Menu.Options.DoubleJump.slotItem") + 9, doubleJump);
      } else {
        // doubleJumpListProvider supplies this player's double jump profile. A null result leaves
        // DoubleJump.slotItem plus nine unwritten.
        UserProvider userProfile = venientOptions.doubleJumpListProvider.getUserProvider(player);
        if (userProfile != null) {
          // Two states are handled, ACTIVATED mapping to Enable and DISABLED mapping to Disable.
          // Anything else places no state item.
          switch (userProfile.getTypeState()) {
            case ACTIVATED:
              doubleJump = ItemBuilder.item(XMaterial.valueOf(
                      venientOptions.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial"))
                      .parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.DoubleJump.slotItem") + 9, doubleJump);
              break;
            case DISABLED:
              doubleJump = ItemBuilder.item(XMaterial.valueOf(
                      venientOptions.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial"))
                      .parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.DoubleJump.slotItem") + 9, doubleJump);
              break;
          }
        }
      }
    }

    // The mount section is held in a local named horse. It reads the Mount keys of the menu file
    // and is gated by Settings.Options.Mount.
    if (venientOptions.getFileManager().getConfig()
        .getBoolean("Settings.Options.Mount")) {
      ItemStack horse = ItemBuilder.item(XMaterial.valueOf(
              venientOptions.getFileManager().getMenu().getString("Menu.Options.Mount.itemMaterial")).parseMaterial(),
          venientOptions.getFileManager().getMenu().getInt("Menu.Options.Mount.amountItem"),
          XMaterial.valueOf(
              venientOptions.getFileManager().getMenu().getString("Menu.Options.Mount.itemMaterial")).getData(),
          venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.Mount.nameItem"), player), venientOptions.getFileManager()
              .getMenu().parseColor(venientOptions.getFileManager().getMenu()
                  .getString("Menu.Options.Mount.loreItem"),
              player));
      // The icon lands at Mount.slotItem. If another option was configured with the same slot,
      // whichever section runs later overwrites the earlier item, because the sections always run
      // in this fixed order.
      this.getInventory().setItem(venientOptions.getFileManager().getMenu()
          .getInt("Menu.Options.Mount.slotItem"), horse);

      // Players without VenientOptions.mount who are not operators get the No_Permission item at
      // Mount.slotItem plus nine, and their mount state is not read.
      if (!player.isOp() && !player.hasPermission("VenientOptions.mount")) {
        horse = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).parseMaterial(),
            venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.No_Permission.amountItem"),
            XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).getData(),
            venientOptions.getFileManager().getMenu()
                .parseColor(venientOptions.getFileManager().getMenu()
                        .getString("Menu.Options.ToggleItem.No_Permission.nameItem"),
                    player), venientOptions.getFileManager().getMenu()
            .parseColor(venientOptions.getFileManager().getMenu()
                    .getString("Menu.Options.ToggleItem.No_Permission.loreItem"),
                player));
        this.getInventory().setItem(venientOptions.getFileManager().getMenu()
            .getInt("Menu.Options.Mount.slotItem") + 9, horse);
      } else {
        // mountListProvider holds the per-player mount state. As with the other options, a missing
        // profile simply leaves the state slot unwritten.
        UserProvider userProfile = venientOptions.mountListProvider.getUserProvider(player);
        if (userProfile != null) {
          // Only ACTIVATED and DISABLED are matched, each writing its shared toggle item one row
          // below the mount icon.
          switch (userProfile.getTypeState()) {
            case ACTIVATED:
              horse = ItemBuilder.item(XMaterial.valueOf(
                      venientOptions.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial"))
                      .parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.Mount.slotItem") + 9, horse);
              break;
            case DISABLED:
              horse = ItemBuilder.item(XMaterial.valueOf(
                      venientOptions.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial"))
                      .parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.Mount.slotItem") + 9, horse);
              break;
          }
        }
      }
    }

    // The fly section is held in a local named flight. It is gated by Settings.Options.Fly and
    // built from the Fly keys of the menu file.
    if (venientOptions.getFileManager().getConfig()
        .getBoolean("Settings.Options.Fly")) {
      ItemStack flight = ItemBuilder.item(XMaterial.valueOf(
              venientOptions.getFileManager().getMenu().getString("Menu.Options.Fly.itemMaterial")).parseMaterial(),
          venientOptions.getFileManager().getMenu().getInt("Menu.Options.Fly.amountItem"),
          XMaterial.valueOf(
              venientOptions.getFileManager().getMenu().getString("Menu.Options.Fly.itemMaterial")).getData(),
          venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.Fly.nameItem"), player), venientOptions.getFileManager()
              .getMenu().parseColor(venientOptions.getFileManager().getMenu()
                  .getString("Menu.Options.Fly.loreItem"),
              player));
      this.getInventory().setItem(venientOptions.getFileManager().getMenu()
          .getInt("Menu.Options.Fly.slotItem"), flight);

      // The fly state is shown only to operators or players with VenientOptions.fly. Others see
      // the No_Permission item at Fly.slotItem plus nine.
      if (!player.isOp() && !player.hasPermission("VenientOptions.fly")) {
        flight = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).parseMaterial(),
            venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.No_Permission.amountItem"),
            XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).getData(),
            venientOptions.getFileManager().getMenu()
                .parseColor(venientOptions.getFileManager().getMenu()
                        .getString("Menu.Options.ToggleItem.No_Permission.nameItem"),
                    player), venientOptions.getFileManager().getMenu()
            .parseColor(venientOptions.getFileManager().getMenu()
                    .getString("Menu.Options.ToggleItem.No_Permission.loreItem"),
                player));
        this.getInventory().setItem(
            venientOptions.getFileManager().getMenu().getInt("Menu.Options.Fly.slotItem") + 9,
            flight);
      } else {
        // flyListProvider supplies the profile; its state, not the permission, decides between the
        // Enable and Disable items.
        UserProvider userProfile = venientOptions.flyListProvider.getUserProvider(player);
        if (userProfile != null) {
          // As in the chat, double jump and mount sections, there are only two cases and no
          // default, so other state values place nothing.
          switch (userProfile.getTypeState()) {
            case ACTIVATED:
              flight = ItemBuilder.item(XMaterial.valueOf(
                      venientOptions.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Enable.itemMaterial"))
                      .parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
              this.getInventory().setItem(
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.Fly.slotItem") + 9,
                  flight);
              break;
            case DISABLED:
              flight = ItemBuilder.item(XMaterial.valueOf(
                      venientOptions.getFileManager().getMenu().getString("Menu.Options.ToggleItem.Disable.itemMaterial"))
                      .parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
              this.getInventory().setItem(
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.Fly.slotItem") + 9,
                  flight);
              break;
          }
        }
      }
    }

    // The join message section is gated by Settings.Options.MessageJoin. It uses the MessageJoin
    // keys, the VenientOptions.messageJoin permission and messageJoinListProvider.
    if (venientOptions.getFileManager().getConfig()
        .getBoolean("Settings.Options.MessageJoin")) {
      ItemStack messageJoin = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.MessageJoin.itemMaterial")).parseMaterial(),
          venientOptions.getFileManager().getMenu().getInt("Menu.Options.MessageJoin.amountItem"),
          XMaterial.valueOf(venientOptions.getFileManager().getMenu()
              .getString("Menu.Options.MessageJoin.itemMaterial")).getData(),
          venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.MessageJoin.nameItem"), player),
          venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.MessageJoin.loreItem"), player));
      this.getInventory().setItem(venientOptions.getFileManager().getMenu()
          .getInt("Menu.Options.MessageJoin.slotItem"), messageJoin);

      // The permission test is identical in form to the others. Only the permission string and the
      // target slot differ.
      if (!player.isOp() && !player.hasPermission("VenientOptions.messageJoin")) {
        messageJoin = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).parseMaterial(),
            venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.No_Permission.amountItem"),
            XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).getData(),
            venientOptions.getFileManager().getMenu()
                .parseColor(venientOptions.getFileManager().getMenu()
                        .getString("Menu.Options.ToggleItem.No_Permission.nameItem"),
                    player), venientOptions.getFileManager().getMenu()
            .parseColor(venientOptions.getFileManager().getMenu()
                    .getString("Menu.Options.ToggleItem.No_Permission.loreItem"),
                player));
        this.getInventory().setItem(venientOptions.getFileManager().getMenu()
            .getInt("Menu.Options.MessageJoin.slotItem") + 9, messageJoin);
      } else {
        // messageJoinListProvider returns the same UserProvider type as the other list providers,
        // so the same ACTIVATED and DISABLED states drive the item choice.
        UserProvider userProfile = venientOptions.messageJoinListProvider.getUserProvider(player);
        if (userProfile != null) {
          // Both handled states write to MessageJoin.slotItem plus nine; any other state leaves
          // that slot unwritten.
          switch (userProfile.getTypeState()) {
            case ACTIVATED:
              messageJoin = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Enable.itemMaterial")).parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Enable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Enable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Enable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Enable.loreItem"), player));
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.MessageJoin.slotItem") + 9, messageJoin);
              break;
            case DISABLED:
              messageJoin = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Disable.itemMaterial")).parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.Disable.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.Disable.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.Disable.nameItem"), player),
                  venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
                      .getMenu().getString("Menu.Options.ToggleItem.Disable.loreItem"), player));
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.MessageJoin.slotItem") + 9, messageJoin);
              break;
          }
        }
      }
    }

    // The join effects section differs from the rest. Its state is an effect choice held by
    // effectsJoinListManager rather than an on or off state, so there is one shared item whose
    // text names the chosen effect. The local keeps the name messageJoin but holds the effects
    // items.
    if (venientOptions.getFileManager().getConfig()
        .getBoolean("Settings.Options.EffectsJoin")) {
      ItemStack messageJoin = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.EffectsJoin.itemMaterial")).parseMaterial(),
          venientOptions.getFileManager().getMenu().getInt("Menu.Options.EffectsJoin.amountItem"),
          XMaterial.valueOf(venientOptions.getFileManager().getMenu()
              .getString("Menu.Options.EffectsJoin.itemMaterial")).getData(),
          venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.EffectsJoin.nameItem"), player),
          venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
              .getMenu().getString("Menu.Options.EffectsJoin.loreItem"), player));
      // The effects icon is placed at EffectsJoin.slotItem before the permission test, just like
      // the other icons.
      this.getInventory().setItem(venientOptions.getFileManager().getMenu()
          .getInt("Menu.Options.EffectsJoin.slotItem"), messageJoin);

      // This section checks VenientOptions.effectJoin. Operators bypass it, and everyone else
      // without it gets the No_Permission item below the icon.
      if (!player.isOp() && !player.hasPermission("VenientOptions.effectJoin")) {
        messageJoin = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).parseMaterial(),
            venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.No_Permission.amountItem"),
            XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                .getString("Menu.Options.ToggleItem.No_Permission.itemMaterial")).getData(),
            venientOptions.getFileManager().getMenu()
                .parseColor(venientOptions.getFileManager().getMenu()
                        .getString("Menu.Options.ToggleItem.No_Permission.nameItem"),
                    player), venientOptions.getFileManager().getMenu()
            .parseColor(venientOptions.getFileManager().getMenu()
                    .getString("Menu.Options.ToggleItem.No_Permission.loreItem"),
                player));
        this.getInventory().setItem(venientOptions.getFileManager().getMenu()
            .getInt("Menu.Options.EffectsJoin.slotItem") + 9, messageJoin);
      } else {
        // The lookup returns an EffectsJoinImplementation, not a UserProvider. A null result means
        // no effects item is written below the icon.
        EffectsJoinImplementation effectsJoinImplementation = venientOptions.effectsJoinListManager.getUserProvider(player);
        if (effectsJoinImplementation != null) {
          // The switch is on the player's chosen effect constant, which must not be null, or the
          // switch throws. The eight constants listed share a single branch, so any of them
          // produces the same item apart from the substituted name.
          switch (effectsJoinImplementation.getEffectsJoin()) {
            case DEFAULT:
            case FIREWORK:
            case ZEUS:
            case NOTES:
            case SHEEPS:
            case CHICKENS:
            case BATS:
            case VULCANWOOL:
              // The %effect% placeholder in both name and lore is replaced with the constant's
              // name() before parseColor runs, so the text shows the constant exactly as spelled.
              // For example, a player on FIREWORK sees FIREWORK wherever %effect% appeared.
              // getString must return a value here, since replace is called on it directly.
              messageJoin = ItemBuilder.item(XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.EffectJoin.itemMaterial")).parseMaterial(),
                  venientOptions.getFileManager().getMenu().getInt("Menu.Options.ToggleItem.EffectJoin.amountItem"),
                  XMaterial.valueOf(venientOptions.getFileManager().getMenu()
                      .getString("Menu.Options.ToggleItem.EffectJoin.itemMaterial")).getData(),
                  venientOptions.getFileManager().getMenu()
                      .parseColor(venientOptions.getFileManager().getMenu()
                              .getString("Menu.Options.ToggleItem.EffectJoin.nameItem").replace("%effect%", effectsJoinImplementation
                                  .getEffectsJoin().name()),
                          player), venientOptions.getFileManager().getMenu()
                  .parseColor(venientOptions.getFileManager().getMenu()
                          .getString("Menu.Options.ToggleItem.EffectJoin.loreItem").replace("%effect%", effectsJoinImplementation
                              .getEffectsJoin().name()),
                      player));
              // The effects item goes one row below the effects icon, like every other state item.
              this.getInventory().setItem(venientOptions.getFileManager().getMenu()
                  .getInt("Menu.Options.EffectsJoin.slotItem") + 9, messageJoin);
              break;
          }
        }
      }
    }

    // The close item is built and placed unconditionally, with no config flag or permission check.
    // It is placed after every option, so it overwrites any option item configured to
    // Close.slotItem.
    ItemStack close = ItemBuilder.item(XMaterial.valueOf(
            venientOptions.getFileManager().getMenu().getString("Menu.Options.Close.itemMaterial")).parseMaterial(),
        venientOptions.getFileManager().getMenu().getInt("Menu.Options.Close.amountItem"),
        XMaterial.valueOf(
            venientOptions.getFileManager().getMenu().getString("Menu.Options.Close.itemMaterial")).getData(),
        venientOptions.getFileManager().getMenu().parseColor(venientOptions.getFileManager()
            .getMenu().getString("Menu.Options.Close.nameItem"), player), venientOptions.getFileManager()
            .getMenu().parseColor(venientOptions.getFileManager().getMenu()
            .getString("Menu.Options.Close.loreItem"), player));
    this.getInventory().setItem(venientOptions.getFileManager().getMenu()
        .getInt("Menu.Options.Close.slotItem"), close);
    // Opening is deliberately the final step. Every setItem has already run, so the player
    // receives the finished menu, and any exception from the item building above prevents the menu
    // from opening at all.
    player.openInventory(this.getInventory());
  }

}
