/*
 * Represents a named trait whose text form is its name. Equality and hash use name and description
 * null-safely; description has no setter or constructor parameter here, so traits built through
 * this class compare by name alone.
 */
package de.aldera.boozeup;

public class Trait {
    private String name;
    private String description;

    public Trait(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Trait trait = (Trait) o;

        if (name != null ? !name.equals(trait.name) : trait.name != null) return false;
        return !(description != null ? !description.equals(trait.description) : trait.description != null);

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return name;
    }
}
